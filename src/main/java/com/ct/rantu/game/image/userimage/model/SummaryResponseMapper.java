/*
 * Maps a later-page summary response into PictureGroup rows for LoadNextSubscriber, one group per
 * summary entry, with images passed through expandSelection. Unlike the concat mapper, it takes
 * the raw response and also accepts a null response.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.game.image.PictureLabelUtil;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListResponse;
import com.ct.rantu.game.image.data.mapper.UserImageSummaryMapper;
import com.ct.rantu.game.image.userimage.group.PictureGroup;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SummaryResponseMapper implements Func1<GetUserImageSummaryListResponse, List<PictureGroup>> {
    final UserImageSummaryModel summaryModel;

    public SummaryResponseMapper(final UserImageSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
    }

    @Override
    public final List<PictureGroup> call(final GetUserImageSummaryListResponse getUserImageSummaryListResponse) {
        final List<PictureGroup> groups;

        // A null anywhere from the response down to the summary list yields an empty list; an
        // empty list goes through the loop and has the same result.
        if (getUserImageSummaryListResponse == null || getUserImageSummaryListResponse.result == null || getUserImageSummaryListResponse.result.data == null || getUserImageSummaryListResponse.result.data.userImageSummaryList == null) {
            groups = new ArrayList<>(0);
        } else {
            final int size = getUserImageSummaryListResponse.result.data.userImageSummaryList.size();
            groups = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
                final PictureGroup group = UserImageSummaryMapper.toPictureGroup(getUserImageSummaryListResponse.result.data.userImageSummaryList.get(i));
                // The group's image list is replaced by expandSelection's result before the group
                // is added.
                group.images = PictureLabelUtil.expandSelection(group.images);
                groups.add(group);
            }
        }
        return groups;
    }
}
