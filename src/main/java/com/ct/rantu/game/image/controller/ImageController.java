/*
 * Serves image messages for the controller framework: two asynchronous requests, a game's image
 * page list and a user's image count, fetch on the IO scheduler and answer through observer
 * classes on the UI scheduler, while four synchronous calls manage one image-selection session.
 * The session state is an id, a map from id to SelectState and an edit-mode flag, all held on this
 * controller. A session is created first; getting the cache then returns its SelectState, and
 * clearing drops that state, nulls the id and resets edit mode.
 */
package com.ct.rantu.game.image.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.brivovia.genericframework.basic.BaseController;
import cn.brivovia.genericframework.basic.IResultListener;
import cn.brivovia.genericframework.basic.RegisterMessages;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.business.modules.account.RTLogin;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetImageCountRequest;
import com.ct.rantu.game.image.data.api.service.noah_game_biz.UserImageApi;
import com.ct.rantu.game.image.userimage.model.ImageCountMapper;
import com.ct.rantu.game.image.userimage.model.UserImageSummaryModel;
import com.ct.rantu.libraries.maso.MasoCallAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RegisterMessages(
        value = {"msg_get_image_list", "msg_get_img_select_cache", "msg_create_img_session",
                "msg_clear_img_session", "msg_enter_img_mode", "msg_get_user_image_count"}
)
public class ImageController extends BaseController {
    // Id of the active selection session; null before any create and after clear.
    private String sessionId;
    // Set and read through msg_enter_img_mode; msg_clear_img_session resets it to false.
    private boolean editMode;
    // Created on the first create with a non-empty id and null until then.
    private Map<String, SelectState> sessionCache;

    @Override
    public void handleMessage(String action, Bundle bundle, IResultListener iResultListener) {
        if ("msg_get_image_list".equals(action)) {
            // Game id, page and size come from the bundle and read as 0 when a key is absent.
            new GameImageRepositoryImpl()
                    .getList(
                            bundle.getInt("game_id"),
                            bundle.getInt("image_list_page"),
                            bundle.getInt("image_list_size"))
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new ImageListObserver(this, iResultListener));
        } else if ("msg_get_user_image_count".equals(action)) {
            // A missing or zero ucid falls back to the logged-in user's id, so by default the
            // count is for the current user.
            long ucid = bundle.getLong("ucid");
            if (ucid == 0L) {
                ucid = RTLogin.getUcid();
            }
            List<Integer> imageTypeList = bundle.getIntegerArrayList("game_img_type_list");
            if (imageTypeList == null) {
                imageTypeList = new ArrayList<>();
            }
            // An absent or empty type list becomes [1, 2, 3] for the current user and [2, 3] for
            // anyone else.
            if (imageTypeList.size() == 0) {
                // type 1 is only requested for the logged-in user's own images
                if (ucid == RTLogin.getUcid()) {
                    imageTypeList.add(1);
                }

                imageTypeList.add(2);
                imageTypeList.add(3);
            }
            UserImageSummaryModel summaryModel = new UserImageSummaryModel();
            UserImageApi imageApi = UserImageApi.INSTANCE;
            GetImageCountRequest request = new GetImageCountRequest();
            request.data.ucid = ucid;
            request.data.types = imageTypeList;
            // The mapper turns the response into a count, which ImageCountObserver passes to the
            // listener, reporting 0 on error.
            MasoCallAdapter.toObservable(imageApi.service.getImageCount(request), MasoCallAdapter.Mode.DEFAULT)
                    .map(new ImageCountMapper(summaryModel))
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new ImageCountObserver(this, iResultListener));
        }
    }

    @Override
    public Bundle handleMessageSync(String action, Bundle bundle) {
        // Any state already held under this id is cleared and replaced, so each create starts with
        // an empty selection. An empty id stores nothing and returns a null cache. The previous
        // session's entry is removed.
        if ("msg_create_img_session".equals(action)) {
            String newSessionId = bundle.getString("game_session_img");

            if (!TextUtils.equals(newSessionId, sessionId)) {
                removeSelectCache(sessionId);
            }

            sessionId = newSessionId;

            if (!TextUtils.isEmpty(sessionId)) {
                if (sessionCache == null) {
                    sessionCache = new HashMap<>();
                }
                if (sessionCache.containsKey(sessionId)) {
                    SelectState state = sessionCache.remove(sessionId);
                    if (state != null) {
                        state.clear();
                    }
                }
                sessionCache.put(sessionId, new SelectState());
            }

            return new BundleBuilder()
                    .putSerializable("game_select_cache", getSelectCache(sessionId))
                    .bundle;
        } else if ("msg_get_img_select_cache".equals(action)) {
            // The value under the key is null when there is no session id or no map yet.
            return new BundleBuilder()
                    .putSerializable("game_select_cache", getSelectCache(sessionId))
                    .bundle;
        } else if ("msg_clear_img_session".equals(action)) {
            // Resets edit mode and drops the active session's state; the call then falls through
            // to the base class result.
            editMode = false;
            removeSelectCache(sessionId);
            sessionId = null;
        } else if ("msg_enter_img_mode".equals(action)) {
            // With a null bundle the flag is only read; otherwise it is set from the bundle, false
            // when the key is absent, and the resulting value is echoed back.
            if (bundle != null) {
                editMode = bundle.getBoolean("game_select_edit_mode");
            }

            return new BundleBuilder()
                    .putBoolean("game_select_edit_mode", editMode)
                    .bundle;
        }

        // Actions not handled above get the base class result.
        return super.handleMessageSync(action, bundle);
    }

    @Nullable
    private SelectState getSelectCache(String sessionId) {
        // Null for an empty id or before any session was stored, since the map is created lazily.
        return (!TextUtils.isEmpty(sessionId) && sessionCache != null) ? sessionCache.get(sessionId) : null;
    }

    private void removeSelectCache(String sessionId) {
        // Empty ids and a missing map are ignored, so removing is harmless before any session
        // exists.
        if (!TextUtils.isEmpty(sessionId) && sessionCache != null) {
            sessionCache.remove(sessionId);
        }
    }
}
