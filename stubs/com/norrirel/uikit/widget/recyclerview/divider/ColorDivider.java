// Stand-in for the UI kit's list divider: a bar of one colour and height.
package com.norrirel.uikit.widget.recyclerview.divider;

public class ColorDivider {
    public final int color;
    public final int height;

    public ColorDivider(int color, int heightPx) {
        this.color = color;
        this.height = heightPx;
    }
}
