/*
 * Rebuilds LikeRequest.Data from a Parcel via its Parcel constructor and allocates arrays of that
 * type for Parcelable.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import android.os.Parcel;

final class LikeDataCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new LikeRequest.Data(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LikeRequest.Data[size];
    }
}
