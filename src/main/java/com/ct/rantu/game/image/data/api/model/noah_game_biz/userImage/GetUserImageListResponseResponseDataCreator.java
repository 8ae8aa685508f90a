/*
 * Rebuilds GetUserImageListResponse.ResponseData, the paged image list, from a Parcel, and makes
 * arrays of it for Parcel array reads.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetUserImageListResponseResponseDataCreator implements Parcelable.Creator {
	GetUserImageListResponseResponseDataCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetUserImageListResponse.ResponseData(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetUserImageListResponse.ResponseData[size];
	}
}
