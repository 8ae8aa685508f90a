/*
 * Holds the reply to the image delete call; its Result carries only a state, and the initializer
 * creates it so result starts non-null.
 */
package com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;

@ModelRef
public class DeleteResponse extends NGResponse<DeleteResponse.Result> {

    {
        result = new Result();
    }

    @ModelRef
    public static class Result{
        public NGState state;
    }
}
