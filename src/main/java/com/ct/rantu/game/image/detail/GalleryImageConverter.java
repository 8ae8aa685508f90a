/*
 * Converts between the GameImage entities of the data layer and the ImageItem objects the gallery
 * shows. Conversion to gallery items prefers the watermarked URL. Conversion back keeps only a
 * game id and the item's url, so no other entity field survives the round trip.
 */
package com.ct.rantu.game.image.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.wight.ImageGalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：视图展示图片和接口对象的转换
 */
public final class GalleryImageConverter {

    @NonNull
    public static GameImage toGameImage(int gameId, ImageGalleryView.ImageItem imageItem) {
        // Only gameId and url are set; every other field keeps whatever the no-argument
        // constructor gives it.
        GameImage gameImage = new GameImage();
        gameImage.gameId = gameId;
        gameImage.url = imageItem.url;
        return gameImage;
    }

    @NonNull
    public static List<ImageGalleryView.ImageItem> toGalleryItems(List<GameImage> gameImages) {
        List<ImageGalleryView.ImageItem> imageItems = new ArrayList<>();
        // A null list yields an empty list, and null elements are skipped, so the result is never
        // null.
        if (gameImages != null) {
            for (GameImage per : gameImages) {
                if (per != null) {
                    // A non-empty watermark URL wins and is used for both ImageItem arguments.
                    // With waterMarkUrl "" and url "a", the item holds "a" twice.
                    String url = TextUtils.isEmpty(per.waterMarkUrl) ? per.url : per.waterMarkUrl;
                    imageItems.add(new ImageGalleryView.ImageItem(url, url));
                }
            }
        }
        return imageItems;
    }

    @NonNull
    public static List<GameImage> toGameImages(int gameId, List<ImageGalleryView.ImageItem> imageItems) {
        List<GameImage> gameImages = new ArrayList<>();
        if (imageItems != null) {
            for (ImageGalleryView.ImageItem per : imageItems) {
                if (per != null) {
                    gameImages.add(toGameImage(gameId, per));
                }
            }
        }
        return gameImages;
    }
}
