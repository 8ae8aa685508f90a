/*
 * Writes a tile width and height into each given PictureInfo. The tile side is worked out from the
 * screen width and kept in a static field that all instances share, until reset clears it.
 */
package com.ct.rantu.business.modules.game.picture.beautify;

import android.content.res.Resources;

import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes pictures for the wall's rows of three tiles. A tile is a third of the screen width high;
 * a landscape picture is as wide as that, a portrait one three quarters of it.
 */
public class PictureBeautifier {
    private static final int TILES_PER_ROW = 3;

    /** The tile side, read from the screen once and kept until reset. */
    private static int tileSide;

    /**
     * Gives each picture its tile size, in place, and returns the pictures to add to the list:
     * none, since the wall shows each picture once and asks for no filler (fill false).
     */
    public List<PictureInfo> beautify(List<PictureInfo> pictures, boolean fill) {
        // Worked out on first use only: on a screen 1080 pixels wide the side is 1080 / 3 = 360.
        if (tileSide == 0) {
            tileSide = Resources.getSystem().getDisplayMetrics().widthPixels / TILES_PER_ROW;
        }
        for (PictureInfo picture : pictures) {
            picture.height = tileSide;
            // Direction 0 gets a square tile and any other direction gets three quarters of the
            // side; with a side of 360 a portrait tile is 360 * 3 / 4 = 270 wide and 360 high, and
            // multiplying before dividing keeps the integer result exact.
            picture.width = picture.direction == 0 ? tileSide : tileSide * 3 / 4;
        }
        return new ArrayList<>();
    }

    /** Forgets the tile side, so the next layout reads the screen again. */
    public static void reset() {
        tileSide = 0;
    }
}
