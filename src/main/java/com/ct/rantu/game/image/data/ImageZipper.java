/*
 * Combines one list-response image with its uploader's UserDetail into a GameImage; this is the
 * zip function that ListItemMapper uses.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListResponse;

import rx.functions.Func2;

final class ImageZipper implements Func2<ListResponse.ResponseDataImages, UserDetail, GameImage> {
    final ListItemMapper parent;

    ImageZipper(ListItemMapper listItemMapper) {
        this.parent = listItemMapper;
    }

    public final GameImage call(ListResponse.ResponseDataImages responseDataImages, UserDetail userDetail) {
        GameImage gameImage = new GameImage();
        // The game id comes through parent.parent, the ListMapper, which holds the gameId given to
        // getList.
        gameImage.gameId = this.parent.parent.gameId;
        gameImage.imageId = responseDataImages.imageId;
        gameImage.waterMarkUrl = responseDataImages.waterMarkUrl;
        // Only ids, urls, size and user are set here; description, createTime and likeCount stay
        // at their defaults for list items.
        gameImage.url = responseDataImages.originalUrl;
        gameImage.width = responseDataImages.width;
        gameImage.height = responseDataImages.height;
        gameImage.userDetail = userDetail;
        return gameImage;
    }
}
