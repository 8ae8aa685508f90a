/*
 * Sends the image controller's framework messages against the backend that BackendRule starts with
 * its seed, and checks the replies. Each request goes through send, which captures the
 * asynchronous reply and runs the main looper until it arrives. The expectations depend on the
 * seed: which images belong to which game and user, and which are still verifying.
 */
package com.ct.rantu.game.image.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import cn.brivovia.genericframework.basic.FrameworkFacade;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.data.api.model.noah_game_biz.userImage.GetImageCountRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageControllerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    // J2
    @Test
    public void imageListAnswersTheAskedPageOfTheGame() {
        // Asks for page 2 at size 3 of game 101 while signed out, since the rule signs in as 0.
        Bundle result = imageList(101, 2, 3);

        assertTrue(result.getBoolean("result_boolean"));
        List<GameImage> images = result.getParcelableArrayList("result_image_list");
        List<String> ids = new ArrayList<>();
        for (GameImage image : images) {
            ids.add(image.imageId);
        }
        // newest first; the verifying i104 and i107 are seen only by their authors
        assertEquals(Arrays.asList("i105", "i106", "i108"), ids);
        assertEquals(101, images.get(0).gameId);
        // Image urls are expected to be built on the running server's base url, so they follow its
        // port.
        assertEquals(backend.server.baseUrl() + "files/shot-e.png", images.get(0).url);
    }

    // J3
    @Test
    public void userImageCountAddsVerifyingOnlyToTheSignedInUsersOwnCount() {
        backend.signIn(1001);

        // Signed in as 1001, ucid 0 is expected to count the same 7 as the user's own id. 1002
        // gets 4, with no verifying images, and type 3 narrows 1001 to 1.
        assertEquals(7, imageCount(0, null));
        assertEquals(7, imageCount(1001, null));
        assertEquals(4, imageCount(1002, null));
        assertEquals(1, imageCount(1001, 3));
    }

    @Test
    public void aCountRequestWhoseUcidIsUnsetParcels() {
        Parcel parcel = Parcel.obtain();
        // A fresh request leaves ucid null, and the parcel round trip must keep it null rather
        // than turn it into a number.
        new GetImageCountRequest().data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNull(GetImageCountRequest.Data.CREATOR.createFromParcel(parcel).ucid);
    }

    @Test
    public void serverDownGivesNoListAndCountZero() {
        backend.signIn(1001);
        // Stopping the server before sending makes every call fail.
        backend.server.stop();

        Bundle result = imageList(101, 1, 3);
        assertFalse(result.getBoolean("result_boolean"));
        assertFalse(result.containsKey("result_image_list"));
        // A failed count still replies with game_img_count, which imageCount asserts, holding 0.
        assertEquals(0, imageCount(0, null));
    }

    private Bundle imageList(int gameId, int page, int size) {
        Bundle args = new Bundle();
        args.putInt("game_id", gameId);
        args.putInt("image_list_page", page);
        args.putInt("image_list_size", size);
        return send("msg_get_image_list", args);
    }

    private int imageCount(long ucid, Integer type) {
        Bundle args = new Bundle();
        args.putLong("ucid", ucid);
        if (type != null) {
            args.putIntegerArrayList("game_img_type_list", new ArrayList<>(Arrays.asList(type)));
        }
        Bundle result = send("msg_get_user_image_count", args);
        assertTrue(result.containsKey("game_img_count"));
        return result.getInt("game_img_count");
    }

    private static Bundle send(String id, Bundle args) {
        // A one-element array lets the callback lambda store the reply; a captured local variable
        // cannot be reassigned.
        Bundle[] result = new Bundle[1];
        FrameworkFacade.getInstance().getEnvironment().sendMessage(id, args, bundle -> result[0] = bundle);
        // The reply arrives on the main looper, so the looper must run until it appears.
        BackendRule.idleUntil(() -> result[0] != null);
        return result[0];
    }
}
