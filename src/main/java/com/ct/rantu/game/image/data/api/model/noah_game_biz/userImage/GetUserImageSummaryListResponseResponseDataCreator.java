/*
 * Rebuilds GetUserImageSummaryListResponse.ResponseData, the outer summary list, from a Parcel,
 * and makes typed arrays of it for Parcel array reads.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import android.os.Parcel;
import android.os.Parcelable;

final class GetUserImageSummaryListResponseResponseDataCreator implements Parcelable.Creator {
	GetUserImageSummaryListResponseResponseDataCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GetUserImageSummaryListResponse.ResponseData(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GetUserImageSummaryListResponse.ResponseData[size];
	}
}
