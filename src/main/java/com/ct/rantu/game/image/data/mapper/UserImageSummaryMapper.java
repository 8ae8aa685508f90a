/*
 * Converts one entry of the user image summary list response into a PictureGroup. For each image
 * in the entry, it copies the fields into a GameImage and wraps it in a PictureInfo with the same
 * size and a direction flag. It then appends the PictureInfo to the group in response order. After
 * the loop it attaches a new Game built from the entry's game id and name, and copies the image
 * count and the earliest and latest creation times.
 */
package com.ct.rantu.game.image.data.mapper;

import com.ct.rantu.business.commdata.pojo.Game;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListResponse;
import com.ct.rantu.game.image.userimage.group.PictureGroup;

import java.util.List;

public final class UserImageSummaryMapper {

    /**
     * Map interface response to business entity.
     *
     * @param getUserImageSummaryListResponseResponseDataUserimagesummarylist The response data from internet
     *
     * @return The entity used by business module.
     */
    public static PictureGroup toPictureGroup(
            GetUserImageSummaryListResponse.ResponseDataUserimagesummarylist getUserImageSummaryListResponseResponseDataUserimagesummarylist) {
        // The group's images list is added to below without being created here, so PictureGroup
        // must provide it.
        PictureGroup pictureGroup = new PictureGroup();
        List<GetUserImageSummaryListResponse.ResponseDataUserimagesummarylistImages> imageList =
                getUserImageSummaryListResponseResponseDataUserimagesummarylist.images;
        // N holds the size read once. An empty images list yields a group with no pictures, with
        // game and counts still set; a null list throws NullPointerException at size().
        for (int i = 0, N = imageList.size(); i < N; i++) {
            GetUserImageSummaryListResponse.ResponseDataUserimagesummarylistImages
                    responseDataUserimagesummarylistImages = imageList.get(i);
            GameImage gameImage = new GameImage();
            gameImage.gameId = responseDataUserimagesummarylistImages.gameId;
            gameImage.imageId = responseDataUserimagesummarylistImages.imageId;
            gameImage.waterMarkUrl = responseDataUserimagesummarylistImages.waterMarkUrl;
            // The response's originalUrl becomes GameImage.url, while the watermarked link is kept
            // separately in waterMarkUrl.
            gameImage.url = responseDataUserimagesummarylistImages.originalUrl;
            gameImage.width = responseDataUserimagesummarylistImages.width;
            gameImage.height = responseDataUserimagesummarylistImages.height;
            gameImage.createTime = responseDataUserimagesummarylistImages.createTime;
            gameImage.description = responseDataUserimagesummarylistImages.description;
            gameImage.auditStatus = responseDataUserimagesummarylistImages.auditStatus;

            // PictureInfo takes its size from the GameImage just filled, so both hold the same
            // width and height.
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.height = gameImage.height;
            pictureInfo.width = gameImage.width;
            // 0: landscape (width >= height), 1: portrait
            if (pictureInfo.width >= pictureInfo.height) {
                // Width 800 and height 600 give 0, 600 by 800 gives 1, and a square 500 by 500
                // also gives 0 because the test is >=.
                pictureInfo.direction = 0;
            } else {
                pictureInfo.direction = 1;
            }

            // Links back to the full image record, so whoever holds the PictureInfo can reach ids,
            // links and audit status.
            pictureInfo.gameImage = gameImage;

            // Appended in response order with no sorting or de-duplication, so a repeated image
            // appears twice.
            pictureGroup.images.add(pictureInfo);
        }

        // A fresh Game is created on each call and holds only the id and name from the response.
        pictureGroup.game = new Game();
        pictureGroup.game.gameId = getUserImageSummaryListResponseResponseDataUserimagesummarylist.gameId;
        pictureGroup.game.gameName = getUserImageSummaryListResponseResponseDataUserimagesummarylist.gameName;
        // imageCount is copied from the response rather than computed from images.size(), so
        // nothing here keeps it equal to the number of pictures mapped.
        pictureGroup.imageCount = getUserImageSummaryListResponseResponseDataUserimagesummarylist.imageCount;
        pictureGroup.earliestCreateTime =
                getUserImageSummaryListResponseResponseDataUserimagesummarylist.earliestCreateTime;
        pictureGroup.latestCreateTime =
                getUserImageSummaryListResponseResponseDataUserimagesummarylist.latestCreateTime;
        return pictureGroup;
    }
}
