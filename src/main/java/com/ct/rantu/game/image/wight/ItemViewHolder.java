/*
 * A per-cell holder that records a position, plus a recursive search for the first ImageView
 * inside a cell.
 */
package com.ct.rantu.game.image.wight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holds a grid cell's views, kept as the cell view's tag, and the list position the cell shows.
 */
public class ItemViewHolder {
    public int position;

    /** The cell's first image view, searched depth first, or null. */
    public static ImageView findImageView(ViewGroup item) {
        // Children are checked in index order, and each group is searched fully before its later
        // siblings; in a cell whose first child is a layout holding an image and whose second
        // child is an image, the nested image is returned.
        for (int i = 0; i < item.getChildCount(); i++) {
            View child = item.getChildAt(i);
            if (child instanceof ImageView) {
                return (ImageView) child;
            }
            if (child instanceof ViewGroup) {
                ImageView found = findImageView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // An empty group, or one with no image view at any depth, gives null.
        return null;
    }
}
