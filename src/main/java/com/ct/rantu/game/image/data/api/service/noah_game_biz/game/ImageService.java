/*
 * Declares Retrofit POST endpoints for images attached to a game: list, detail, like, add and
 * delete. Each sends its request as the JSON body under the noah_game_biz business. Calls come
 * back unexecuted, so the caller decides threading and when to run them.
 */
package com.ct.rantu.game.image.data.api.service.noah_game_biz.game;

import cn.brivovia.maso.annotation.BusinessType;
import cn.brivovia.maso.annotation.PageType;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.AddRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.AddResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.DeleteRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.DeleteResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.GetDetailRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.GetDetailResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.LikeRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.LikeResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.game.image.ListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImageService {

    @BusinessType("noah_game_biz")
    @PageType("index")
    @POST("/api/noah_game_biz.game.image.list?ver=1.0.1")
    Call<ListResponse> list(@Body ListRequest listRequest);

    @BusinessType("noah_game_biz")
    @POST("/api/noah_game_biz.game.image.getDetail?ver=1.0.0")
    Call<GetDetailResponse> getDetail(@Body GetDetailRequest getDetailRequest);

    @BusinessType("noah_game_biz")
    @POST("/api/noah_game_biz.game.image.like?ver=1.0.0")
    Call<LikeResponse> like(@Body LikeRequest likeRequest);

    @BusinessType("noah_game_biz")
    @POST("/api/noah_game_biz.game.image.add?ver=1.0.0")
    Call<AddResponse> add(@Body AddRequest addRequest);

    @BusinessType("noah_game_biz")
    @POST("/api/noah_game_biz.game.image.delete?ver=1.0.0")
    Call<DeleteResponse> delete(@Body DeleteRequest deleteRequest);
}
