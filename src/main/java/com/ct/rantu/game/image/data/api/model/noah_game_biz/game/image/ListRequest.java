/*
 * Builds the paged request for the image list call. Data adds a game id to the paging fields it
 * inherits from IndexPageRequest, and the initializer creates Data up front.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;
import cn.brivovia.maso.base.model.page.index.IndexPageRequest;

@ModelRef
public class ListRequest extends NGRequest <ListRequest.Data> {

    {
        data = new Data();
    }

    @ModelRef
    public static class Data extends IndexPageRequest{

        /**
         * 游戏id
         */
        public Integer gameId;

        @Override
        public String toString() {
            // The leading empty string makes the whole expression string concatenation, so gameId
            // 4, page 2 and size 20 give 4220.
            return ""+gameId
                    + page.page
                    + page.size;
        }
    }

    @Override
    public String toString() {
        return "/api/noah_game_biz.game.image.list?ver=1.0.1"
                + data.toString();
    }


}
