/*
 * Rebuilds one per-game summary entry from a Parcel. The outer ResponseData uses it through
 * readTypedList, and it in turn reads that entry's nested image list.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetUserImageSummaryListResponseResponseDataUserimagesummarylistCreator implements Parcelable.Creator {
	GetUserImageSummaryListResponseResponseDataUserimagesummarylistCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetUserImageSummaryListResponse.ResponseDataUserimagesummarylist(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetUserImageSummaryListResponse.ResponseDataUserimagesummarylist[size];
	}
}
