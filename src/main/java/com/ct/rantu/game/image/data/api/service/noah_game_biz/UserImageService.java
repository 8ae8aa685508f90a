/*
 * Declares Retrofit POST endpoints for a user's images under the noah_game_biz business: an image
 * count, a summary list and a full list. Each method sends its request object as the JSON body and
 * returns an unexecuted Call. The path carries the method name and a ver query parameter.
 */
package com.ct.rantu.game.image.data.api.service.noah_game_biz;

import cn.brivovia.maso.annotation.BusinessType;
import cn.brivovia.maso.annotation.PageType;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetImageCountRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetImageCountResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageListRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageListResponse;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserImageService {
    @POST("/api/noah_game_biz.userImage.getImageCount?ver=1.0.0")
    @BusinessType("noah_game_biz")
    Call<GetImageCountResponse> getImageCount(@Body GetImageCountRequest getImageCountRequest);

    /**
     * UserImageApi.loadUserImageSummary wraps this endpoint and casts the Call it returns to
     * MasoCall.
     */
    @POST("/api/noah_game_biz.userImage.getUserImageSummaryList?ver=1.0.0")
    @PageType("index")
    @BusinessType("noah_game_biz")
    Call<GetUserImageSummaryListResponse> getUserImageSummaryList(@Body GetUserImageSummaryListRequest getImageList);

    @POST("/api/noah_game_biz.userImage.getUserImageList?ver=1.0.0")
    @PageType("index")
    @BusinessType("noah_game_biz")
    Call<GetUserImageListResponse> getUserImageList(@Body GetUserImageListRequest getUserImageListRequest);
}
