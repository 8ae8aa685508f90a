/*
 * Rebuilds GetDetailResponse.ResponseDataUserinfoSummary from a Parcel via its Parcel constructor
 * and allocates arrays of that type for the Parcelable framework.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;

final class DetailSummaryCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new GetDetailResponse.ResponseDataUserinfoSummary(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetDetailResponse.ResponseDataUserinfoSummary[size];
    }
}
