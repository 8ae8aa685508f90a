/*
 * Holds a mutable width and height whose string form is an underscore then width x height, e.g.
 * "_640x480".
 */
package com.ct.rantu.game.image.chooser.data;

public final class ImageSize {
    public int width, height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "_" + width + "x" + height;
    }
}
