/*
 * Keeps the ordered list of selected image paths with a cap on how many may be added, and can be
 * parceled or serialized; only the list travels through a Parcel.
 */
package com.ct.rantu.game.image.chooser.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectItemHolder implements Parcelable, Serializable {

    public List<String> items;
    /**
     * Cap enforced only when adding through updateItem; a list passed to the constructor may
     * already exceed it.
     */
    public int maxCount = 5;

    public SelectItemHolder() {
        items = new ArrayList<>();
    }

    public SelectItemHolder(List<String> items) {
        this.items = items;
    }

    /**
     * Only the item list is read back, so maxCount is at its default of 5 after unparceling.
     */
    protected SelectItemHolder(Parcel in) {
        items = in.createStringArrayList();
    }

    public static final Creator<SelectItemHolder> CREATOR = new SelectItemHolderCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(items);
    }

    /**
     * Returns the first index whose entry contains item as a substring, e.g. "dir/b.jpg" matches
     * "b.jpg"; null entries are skipped and -1 means no match.
     */
    public final int indexOfItem(String item) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).contains(item)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Adds or removes the path; returns false only when adding and the holder is already full.
     */
    public final boolean updateItem(boolean isSelect, String path) {
        if (isSelect) {
            if (getSize() >= maxCount) {
                return false;
            }
            items.add(path);
        } else {
            // Removal matches by equality and still returns true when the path was not present.
            items.remove(path);
        }
        return true;
    }

    public final int getSize() {
        return items.size();
    }

    public final void clear() {
        items.clear();
    }
}
