/*
 * Request model for the paged getUserImageSummaryList call. It adds a nullable ucid to the
 * inherited page request, and toString appends the payload's values to the API path.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;
import cn.brivovia.maso.base.model.page.index.IndexPageRequest;

@ModelRef
public class GetUserImageSummaryListRequest extends NGRequest<GetUserImageSummaryListRequest.Data> {

    public GetUserImageSummaryListRequest() {
        data = new Data();
    }

    @Override
    public String toString() {
        return "/api/noah_game_biz.userImage.getUserImageSummaryList?ver=1.0.0" + data.toString();
    }

    @ModelRef
    public static class Data extends IndexPageRequest {
        public Long ucid;

        @Override
        public String toString(){
            // The empty-string prefix makes the expression string concatenation. For example, ucid
            // 42, page 2 and size 10 give "42210", and a null ucid gives "null" followed by the
            // page numbers.
            return "" + ucid + page.page + page.size;
        }
    }
}
