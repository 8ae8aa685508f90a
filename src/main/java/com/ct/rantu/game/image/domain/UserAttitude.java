/*
 * Plain holder for one user's attitude toward one image, as returned by getUserAttitude.
 */
package com.ct.rantu.game.image.domain;

public final class UserAttitude {
    public long   userId;
    public String imageId;
    public int    attitude;
}
