/*
 * Request model for the paged getUserImageList call. It adds a nullable ucid and gameId to the
 * inherited page request, and toString puts the API path in front of the payload's concatenated
 * values.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;
import cn.brivovia.maso.base.model.page.index.IndexPageRequest;

@ModelRef
public class GetUserImageListRequest extends NGRequest<GetUserImageListRequest.Data> {

    public GetUserImageListRequest() {
        data = new Data();
    }

    @Override
    public String toString() {
        return "/api/noah_game_biz.userImage.getUserImageList?ver=1.0.0" + data.toString();
    }

    @ModelRef
    public static class Data extends IndexPageRequest {
        public Long ucid;
        public Integer gameId;

        @Override
        public String toString(){
            // The leading empty string forces string concatenation, so the values are appended as
            // text rather than summed. For example, gameId 7, ucid 42, page 1 and size 20 give
            // "742120", and a null gameId or ucid appears as "null".
            return "" + gameId + ucid + page.page + page.size;
        }
    }
}
