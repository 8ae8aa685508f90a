/*
 * Singleton entry point for the user-image summary endpoint. The enum instance builds a
 * UserImageService proxy once through the Maso service factory. loadUserImageSummary fills a paged
 * request and returns the call without executing it, so the caller decides when to enqueue or
 * execute it.
 */
package com.ct.rantu.game.image.data.api.service.noah_game_biz;

import cn.brivovia.maso.adapter.MasoCall;
import cn.brivovia.maso.base.client.MasoClient;

import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListRequest;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetUserImageSummaryListResponse;

public enum UserImageApi {
    INSTANCE;

    public UserImageService service = (UserImageService) MasoClient.INSTANCE.serviceFactory.create(UserImageService.class);

    /**
     * page and size go straight into request.data.page, and no range check is made here.
     */
    public final MasoCall<GetUserImageSummaryListResponse> loadUserImageSummary(Long ucid, int page, int size) {

        GetUserImageSummaryListRequest request = new GetUserImageSummaryListRequest();
        request.data.ucid = ucid;
        request.data.page.page = page;
        request.data.page.size = size;

        // The interface declares Call; the cast fails if the factory returns anything other than
        // a MasoCall.
        return (MasoCall<GetUserImageSummaryListResponse>) service.getUserImageSummaryList(request);
    }
}
