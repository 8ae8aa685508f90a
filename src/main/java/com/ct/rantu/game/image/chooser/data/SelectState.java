/*
 * Serializable selection state for one image session: the selected paths plus a free-form string
 * map.
 */
package com.ct.rantu.game.image.chooser.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class SelectState implements Serializable {
    public SelectItemHolder selectItems = new SelectItemHolder();
    public HashMap<String, String> extras = new HashMap<>();

    public final void setItems(ArrayList<String> selectPath) {
        // The given list is used directly as the holder's items, and the new holder has the
        // default cap of 5.
        selectItems = new SelectItemHolder(selectPath);
    }

    public final void updateSelection(boolean isSelect, String path) {
        // updateItem's result is dropped, so an add beyond the cap is silently ignored.
        selectItems.updateItem(isSelect, path);
    }

    public final boolean isEmpty() {
        return selectItems.getSize() == 0;
    }

    public final void clear() {
        selectItems.clear();
        extras.clear();
    }
}
