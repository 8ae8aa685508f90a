/*
 * Maps the first-page ConcatResponse into the PictureGroup list that LoadFirstSubscriber consumes.
 * Each summary entry is converted by UserImageSummaryMapper, and its images are then replaced with
 * the output of expandSelection. A missing or empty summary list gives an empty list, which leads
 * the subscriber to show the empty state.
 */
package com.ct.rantu.game.image.userimage.model;

import com.ct.rantu.game.image.PictureLabelUtil;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListResponse;
import com.ct.rantu.game.image.data.mapper.UserImageSummaryMapper;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.libraries.maso.ConcatResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SummaryConcatMapper implements Func1<ConcatResponse<GetUserImageSummaryListResponse>, List<PictureGroup>> {
    final UserImageSummaryModel summaryModel;

    public SummaryConcatMapper(final UserImageSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
    }

    @Override
    public final List<PictureGroup> call(final ConcatResponse<GetUserImageSummaryListResponse> concatResponse) {
        final List<PictureGroup> groups;
        // concatResponse and its response are dereferenced directly and must be non-null; only the
        // nested result, data and list are checked.
        final GetUserImageSummaryListResponse getUserImageSummaryListResponse = concatResponse.response;
        if (getUserImageSummaryListResponse.result == null || getUserImageSummaryListResponse.result.data == null || getUserImageSummaryListResponse.result.data.userImageSummaryList == null || getUserImageSummaryListResponse.result.data.userImageSummaryList.isEmpty()) {
            groups = new ArrayList<>();
        } else {
            final int size = getUserImageSummaryListResponse.result.data.userImageSummaryList.size();
            groups = new ArrayList<>(size);
            // Groups keep the order of the summary list, one group per entry.
            for (int i = 0; i < size; ++i) {
                final PictureGroup group = UserImageSummaryMapper.toPictureGroup(getUserImageSummaryListResponse.result.data.userImageSummaryList.get(i));
                // This is the same expandSelection step that the remove listener runs again after
                // deleting an image.
                group.images = PictureLabelUtil.expandSelection(group.images);
                groups.add(group);
            }
        }
        return groups;
    }
}
