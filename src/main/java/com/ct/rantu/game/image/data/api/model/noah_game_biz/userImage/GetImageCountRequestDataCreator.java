/*
 * Rebuilds GetImageCountRequest.Data from a Parcel through its package-private constructor, and
 * makes typed arrays for Parcel array reads.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetImageCountRequestDataCreator implements Parcelable.Creator {
	GetImageCountRequestDataCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetImageCountRequest.Data(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetImageCountRequest.Data[size];
	}
}
