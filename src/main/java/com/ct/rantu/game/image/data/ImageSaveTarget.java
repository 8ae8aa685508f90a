/*
 * Empty type held by the save and missing-image subscribers, none of which reads it.
 */
package com.ct.rantu.game.image.data;

public final class ImageSaveTarget {
}
