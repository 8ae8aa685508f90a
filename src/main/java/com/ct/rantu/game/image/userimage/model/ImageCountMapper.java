/*
 * Reads the user's image count from a count response and returns 0 when the response, its result
 * or its data is null, so the stream emits a number instead of failing.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetImageCountResponse;

import rx.functions.Func1;

public final class ImageCountMapper implements Func1<GetImageCountResponse, Integer> {
    final UserImageSummaryModel summaryModel;

    public ImageCountMapper(final UserImageSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
    }

    @Override
    public final Integer call(final GetImageCountResponse getImageCountResponse) {
        return getImageCountResponse == null || getImageCountResponse.result == null || getImageCountResponse.result.data == null ? 0 : getImageCountResponse.result.data.userImageCount;
    }
}
