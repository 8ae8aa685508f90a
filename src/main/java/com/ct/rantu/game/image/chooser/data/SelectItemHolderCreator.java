/*
 * Rebuilds a SelectItemHolder from a Parcel through its Parcel constructor and supplies sized
 * arrays for the Parcelable contract.
 */
package com.ct.rantu.game.image.chooser.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectItemHolderCreator implements Parcelable.Creator<SelectItemHolder> {
    @Override
    public final SelectItemHolder createFromParcel(Parcel in) {
        return new SelectItemHolder(in);
    }

    @Override
    public final SelectItemHolder[] newArray(int size) {
        return new SelectItemHolder[size];
    }
}
