/*
 * Rebuilds one image entry of a per-game summary from a Parcel. The summary entry's constructor
 * uses it through readTypedList, and it also makes typed arrays of that image type.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetUserImageSummaryListResponseResponseDataUserimagesummarylistImagesCreator implements Parcelable.Creator {
	GetUserImageSummaryListResponseResponseDataUserimagesummarylistImagesCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetUserImageSummaryListResponse.ResponseDataUserimagesummarylistImages(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetUserImageSummaryListResponse.ResponseDataUserimagesummarylistImages[size];
	}
}
