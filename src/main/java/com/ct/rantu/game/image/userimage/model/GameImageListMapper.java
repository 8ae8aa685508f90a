/*
 * Converts an image-list response into GameImage objects, copying the fields of each response
 * entry into a new instance. If the response, its result, its data or its images list is null, the
 * result is an empty list rather than an exception, so subscribers always receive a list.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class GameImageListMapper implements Func1<GetUserImageListResponse, List<GameImage>> {
    final UserImageModel model;

    public GameImageListMapper(final UserImageModel model) {
        this.model = model;
    }

    @Override
    public final List<GameImage> call(final GetUserImageListResponse getUserImageListResponse) {
        List<GetUserImageListResponse.ResponseDataImages> list = null;

        List<GameImage> images;
        // This is the null guard for the whole chain from the response down to images; an empty
        // but non-null images list also yields an empty result through the loop.
        if (getUserImageListResponse == null || getUserImageListResponse.result == null || getUserImageListResponse.result.data == null || getUserImageListResponse.result.data.images == null) {
            images = new ArrayList<>(0);
        } else {
            list = getUserImageListResponse.result.data.images;
            // The list is sized to the response count, and the entries keep their response order
            // one for one.
            images = new ArrayList<>(list.size());
            for (final GetUserImageListResponse.ResponseDataImages responseDataImages : list) {
                final GameImage image = new GameImage();
                image.imageId = responseDataImages.imageId;
                image.waterMarkUrl = responseDataImages.waterMarkUrl;
                // The original URL is stored as url, while the watermark URL is kept in its own
                // field.
                image.url = responseDataImages.originalUrl;
                image.width = responseDataImages.width;
                image.height = responseDataImages.height;
                image.createTime = responseDataImages.createTime;
                image.description = responseDataImages.description;
                image.auditStatus = responseDataImages.auditStatus;
                images.add(image);
            }
        }
        return images;
    }
}
