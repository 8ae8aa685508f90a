/*
 * Turns a Parcel back into GetImageCountResponse.ResponseData with the package-private
 * constructor, and makes arrays of that type for Parcel array reads.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetImageCountResponseResponseDataCreator implements Parcelable.Creator {
	GetImageCountResponseResponseDataCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetImageCountResponse.ResponseData(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetImageCountResponse.ResponseData[size];
	}
}
