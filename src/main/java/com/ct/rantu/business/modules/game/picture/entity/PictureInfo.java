/*
 * A mutable layout record pairing a GameImage with the tile size that PictureBeautifier writes
 * into width and height.
 */
package com.ct.rantu.business.modules.game.picture.entity;

/**
 * A picture as the wall lays it out: its tile size in pixels and its direction.
 */
public class PictureInfo {
    public int width;
    public int height;
    /** 0 landscape (width >= height), 1 portrait. */
    public int direction;
    public GameImage gameImage;
}
