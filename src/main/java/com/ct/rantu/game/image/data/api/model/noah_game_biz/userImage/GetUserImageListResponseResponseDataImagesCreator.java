/*
 * Rebuilds a single GetUserImageListResponse.ResponseDataImages entry from a Parcel. readTypedList
 * in ResponseData uses it for each list element.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetUserImageListResponseResponseDataImagesCreator implements Parcelable.Creator {
	GetUserImageListResponseResponseDataImagesCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetUserImageListResponse.ResponseDataImages(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetUserImageListResponse.ResponseDataImages[size];
	}
}
