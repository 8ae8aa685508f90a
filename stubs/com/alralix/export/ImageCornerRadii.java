// Stand-in for the image loader's corner radii: how round each corner of a shown image is, in
// pixels, clockwise from the top left.
package com.alralix.export;

public class ImageCornerRadii {
    /** x and y radius of each corner, in the order Path.addRoundRect takes. */
    final float[] radii;

    public ImageCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
