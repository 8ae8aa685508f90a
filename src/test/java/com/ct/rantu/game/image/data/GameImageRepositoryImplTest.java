/*
 * Exercises GameImageRepositoryImpl through its Rx observables against the server that BackendRule
 * provides, blocking on each call with toBlocking().single() so every assertion sees a finished
 * response. One test checks reads of a list page, a detail and a user attitude. One checks that
 * like, delete and publish change what later reads return, switching the signed-in user between
 * steps. One checks that refused changes surface as an ApiException carrying the server's message
 * text.
 */
package com.ct.rantu.game.image.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ct.rantu.business.exception.ApiException;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.domain.GameImageRepository;
import com.ct.rantu.game.image.domain.UserAttitude;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

// J11
@RunWith(RobolectricTestRunner.class)
public class GameImageRepositoryImplTest {
    /**
     * JUnit builds a new instance of this class for every test, so each test gets its own rule and
     * its own repository.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final GameImageRepository repository = new GameImageRepositoryImpl();

    @Test
    public void readsGiveTheServersData() {
        backend.signIn(1002);

        // The ids helper turns the page into plain id strings, so the exact order the server
        // returns is compared as well as the contents.
        assertEquals(Arrays.asList("i201", "i203"), ids(repository.getList(102, 1, 2)));
        GameImage detail = repository.getDetail(101, "i101").toBlocking().single();
        assertEquals("第一次登上旗舰", detail.description);
        assertEquals(2, detail.likeCount);
        assertEquals(1, detail.userOption);
        assertEquals(1717236000000L, detail.createTime);
        assertEquals("小鹿", detail.userDetail.getSummary().getNickname());
        assertEquals(2, detail.userDetail.getEquipments().size());
        UserAttitude attitude = repository.getUserAttitude(101, "i101").toBlocking().single();
        assertEquals(1002, attitude.userId);
        assertEquals("i101", attitude.imageId);
        // Only the ids are pinned here; the attitude is accepted as either 0 or 1.
        assertTrue(attitude.attitude == 0 || attitude.attitude == 1);
    }

    @Test
    public void likeDeleteAndPublishChangeTheServersData() {
        backend.signIn(1002);
        // The like call's third argument is what the detail then reports as userOption, and the
        // count drops from 2 to 1.
        assertTrue(repository.like(101, "i101", 3).toBlocking().single());
        GameImage detail = repository.getDetail(101, "i101").toBlocking().single();
        assertEquals(1, detail.likeCount);
        assertEquals(3, detail.userOption);

        assertTrue(repository.delete(101, "i102").toBlocking().single());
        // The deleted id is looked for in page 1 of size 10 of the same game.
        assertFalse(ids(repository.getList(101, 1, 10)).contains("i102"));

        backend.signIn(1003);
        GameImage image = new GameImage();
        image.url = backend.server.baseUrl() + "files/shot-b.png";
        image.description = "新图";
        List<GameImage> published = Collections.singletonList(image);
        // assertSame shows publish hands back the very list it was given, not a list rebuilt from
        // the reply.
        assertSame(published, repository.publish(103, published).toBlocking().single());
        // newest first, verifying: seen by its author only
        assertEquals(image.url, repository.getList(103, 1, 10).toBlocking().single().get(0).url);
        backend.signIn(1001);
        // Another user sees only the seed picture i301 in game 103, not the one just published.
        assertEquals(Collections.singletonList("i301"), ids(repository.getList(103, 1, 10)));
    }

    @Test
    public void refusedChangesFailWithTheServersMessage() {
        backend.signIn(1002);
        // The first refusal comes from deleting a picture this user did not upload, the second
        // from liking an id the server lacks, and the third from publishing with signIn(0).
        assertFails(repository.delete(101, "i101"), "只能删除自己的图片");
        assertFails(repository.like(101, "i999", 1), "图片不存在");
        backend.signIn(0);
        assertFails(repository.publish(103, Collections.singletonList(new GameImage())), "请先登录");
    }

    /**
     * fail throws an AssertionError, which is not an ApiException, so a call that succeeds escapes
     * the catch and fails the test; any other exception type escapes it too.
     */
    private static void assertFails(Observable<?> call, String message) {
        try {
            call.toBlocking().single();
            fail("no error");
        } catch (ApiException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Blocks on the page and keeps only each entry's imageId, in server order.
     */
    private static List<String> ids(Observable<List<GameImage>> images) {
        List<String> ids = new ArrayList<>();
        for (GameImage image : images.toBlocking().single()) {
            ids.add(image.imageId);
        }
        return ids;
    }
}
