/*
 * Tests the picture walls, MyGameImageFragment for the signed-in user and UserGameImageFragment
 * for another ucid, both BaseGameImageFragment pages in a PageHostActivity. A wall groups a user's
 * pictures by game; each group row has a title, a creation line, up to six tiles and, on one's own
 * wall, audit labels. Tests publish extra pictures through the repository, open a page, wait for
 * the state layout to leave loading, then read the flattened visible texts, tile counts or the
 * presenter's paged list. They also stop and restart the server to reach the error and retry
 * states, and send the remove notification that follows a delete in the viewer.
 */
package com.ct.rantu.game.image.userimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.Notification;
import cn.brivovia.genericframework.host.PageHostActivity;

import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.review.ModuleReviewDef;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.kennyc.view.MultiStateView;
import com.norrirel.adapter.model.TypeEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

// a tall screen shows the whole wall of a seed user
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GameImageWallTest {
    /**
     * Compared as a string with the class names of recorded page requests.
     */
    private static final String VIEWER = "com.ct.rantu.game.image.detail.GameImageGalleryFragment";

    @Rule
    public final BackendRule backend = new BackendRule();

    private PageHostActivity host;
    private BaseGameImageFragment wall;

    @Test
    public void myWallShowsTheGroupsByGameWithLabelsAndTheCountOfMore() {
        backend.signIn(1001);
        // Five more pictures join the four this user already has in game 101, so the group holds
        // 9.
        publish(101, 5, 320, 180);

        open(MyGameImageFragment.class, 0);

        assertEquals("我的图片墙", ((TextView) wall.getView().findViewById(R.id.tool_bar_title)).getText().toString());
        // game 101 has 9 pictures now: six tiles, the last one covered by "4+"; the new ones verifying
        assertEquals(Arrays.asList("星海远征", created(1717214400000L), "审核中", "审核中", "审核中", "审核中", "审核中", "4+",
                "山海旅人", created(1717207200000L), "已审核", "已审核",
                "像素农场", created(1717203600000L), "已审核", "没有更多了"), texts(wall.recyclerView));
        assertEquals(6, tiles(0));
    }

    @Test
    public void eachRowOfTheGridStartsItsWidthAnew() {
        backend.signIn(1003);
        // User 1003 has no pictures of its own, as the empty-state test shows, so game 102's group
        // holds just these six portrait ones.
        publish(102, 6, 180, 320);

        open(MyGameImageFragment.class, 0);
        // six portrait tiles of a quarter of the screen: two rows of three
        assertEquals(6, tiles(0));
    }

    @Test
    public void othersWallShowsNoLabels() {
        backend.signIn(1001);
        open(UserGameImageFragment.class, 1002);

        assertEquals("TA的图片墙", ((TextView) wall.getView().findViewById(R.id.tool_bar_title)).getText().toString());
        assertEquals(Arrays.asList("山海旅人", created(1717239600000L), "星海远征", created(1717210800000L), "没有更多了"),
                texts(wall.recyclerView));
        // tiles(1) counts the second group's tiles, here 3.
        assertEquals(3, tiles(1));
    }

    @Test
    public void aWallWithoutPicturesShowsTheMineOrOthersEmptyState() {
        backend.signIn(1003);
        open(MyGameImageFragment.class, 0);
        // An empty wall shows one message in the state layout, worded for one's own wall or
        // another's.
        assertEquals(Arrays.asList("你还没有发布过游戏图片"), texts(wall.stateLayout));

        backend.signIn(1001);
        open(UserGameImageFragment.class, 1003);
        assertEquals(Arrays.asList("TA还没有发布过游戏图片"), texts(wall.stateLayout));
    }

    @Test
    public void theErrorStateRefusesThePullAndItsRetryReloads() {
        backend.signIn(1001);
        // With the server stopped before the page opens, the first load fails into the error
        // state, and a pull then starts no refresh.
        backend.server.stop();
        open(MyGameImageFragment.class, 0);

        assertEquals(MultiStateView.VIEW_STATE_ERROR, wall.stateLayout.getViewState());
        assertEquals(Arrays.asList("加载失败", "重试"), texts(wall.stateLayout));
        pull(wall.refreshLayout);
        assertFalse(wall.refreshLayout.isRefreshing());

        // The stopped server cannot be reused, so a new one is started from the seed before
        // retrying.
        restartServer();
        clickText(wall.stateLayout, "重试");
        assertEquals(MultiStateView.VIEW_STATE_LOADING, wall.stateLayout.getViewState());
        waitForWall();
        // Minus the load-more footer, the list holds the three groups.
        assertEquals(3, wall.recyclerView.getAdapter().getItemCount() - 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void pullingReloadsPageOneAndScrollingToTheEndLoadsTheNext() {
        backend.signIn(1001);
        open(MyGameImageFragment.class, 0);
        UserGameImagePresenter presenter = (UserGameImagePresenter) wall.presenter;
        // With both page sizes set to 2, the three groups take two pages: two, then one.
        presenter.pagedList.firstPageParams.pageSize = 2;
        presenter.pagedList.nextPageParams.pageSize = 2;

        pull(wall.refreshLayout);
        assertTrue(wall.refreshLayout.isRefreshing());
        // the spinner's settling animation, which then calls the listener, does not run here
        wall.refreshLayout.onRefresh();
        BackendRule.idleUntil(() -> !wall.refreshLayout.isRefreshing());
        frames();
        assertEquals(2, presenter.pagedList.dataList.getCount());
        // After the first page the footer offers to load more.
        assertEquals("上拉加载更多", wall.loadMoreView.getText().toString());

        // the next page fails first: the footer offers a retry
        backend.server.stop();
        // Scrolling to the last position, the footer, starts the next page, which fails while the
        // server is down and turns the footer into a retry.
        wall.recyclerView.scrollToPosition(wall.recyclerView.getAdapter().getItemCount() - 1);
        frames();
        BackendRule.idleUntil(() -> "加载失败，点击重试".equals(wall.loadMoreView.getText().toString()));
        restartServer();
        // The retry adds the third group and the footer reports there is nothing more.
        wall.loadMoreView.performClick();
        BackendRule.idleUntil(() -> presenter.pagedList.dataList.getCount() == 3);
        assertEquals(Arrays.asList("山海旅人", "星海远征", "像素农场"), gameNames(presenter));
        assertEquals("没有更多了", wall.loadMoreView.getText().toString());
    }

    @Test
    public void tappingATileOpensTheViewerAndTappingATitleTheGamePage() {
        backend.signIn(1001);
        open(MyGameImageFragment.class, 0);
        // Child 1 is the second group, game 101, and its second tile has index 1.
        View group = wall.recyclerView.getChildAt(1);

        group.findViewById(R.id.fl_img_container2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle args = requestedPage(VIEWER);
        assertEquals(1, args.getInt("index"));
        assertEquals(101, args.getInt("game_id"));
        assertEquals(1001, args.getLong("ucid"));
        assertTrue(args.getBoolean("show_game_img_state"));
        List<String> ids = new ArrayList<>();
        for (Object image : args.getParcelableArrayList("game_imgs")) {
            ids.add(((GameImage) image).imageId);
        }
        assertEquals(Arrays.asList("i101", "i103", "i105", "i107"), ids);
        // One AnimInfo per picture of the group, four here.
        assertEquals(4, ((Map) args.getSerializable("anim_info_list")).size());

        group.findViewById(R.id.tv_title_container).performClick();
        assertEquals(101, requestedPage(ModuleReviewDef.GAME_PAGE).getInt("game_id"));
    }

    // J9
    @Test
    public void aPictureDeletedInTheViewerLeavesTheWall() {
        backend.signIn(1001);
        open(MyGameImageFragment.class, 0);

        // Removing i103 leaves game 101's group with three tiles; removing i301, the only picture
        // of its game, drops that whole group.
        removed("i103");
        assertEquals(3, tiles(1));
        removed("i301");
        assertEquals(Arrays.asList("山海旅人", "星海远征"), gameNames((UserGameImagePresenter) wall.presenter));
        // Two groups and the footer make three child views.
        assertEquals(3, wall.recyclerView.getChildCount());
    }

    /** The signed-in user publishes count copies of a picture of the given size into the game. */
    private void publish(int gameId, int count, int width, int height) {
        List<GameImage> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GameImage image = new GameImage();
            image.url = backend.server.baseUrl() + "files/shot-a.png";
            image.width = width;
            image.height = height;
            added.add(image);
        }
        // Blocks so the server holds the pictures before the page loads.
        new GameImageRepositoryImpl().publish(gameId, added).toBlocking().single();
    }

    private void open(Class<? extends Fragment> page, long ucid) {
        Bundle args = new Bundle();
        args.putLong("ucid", ucid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, page.getName()).putExtra(PageHostActivity.EXTRA_ARGS, args);
        host = Robolectric.buildActivity(PageHostActivity.class, intent).setup().get();
        // The tests pass ucid 0 for one's own wall and the other user's id for theirs.
        wall = (BaseGameImageFragment) host.getTopPage();
        waitForWall();
    }

    private void waitForWall() {
        // idleUntil waits for the response, then frames lets layout run before views are read.
        BackendRule.idleUntil(() -> wall.stateLayout.getViewState() != MultiStateView.VIEW_STATE_LOADING);
        frames();
    }

    private void restartServer() {
        // Points the maso.base.url property at the new server's address so later requests reach
        // it.
        backend.server = BackendServer.start(0, BackendRule.SEED);
        System.setProperty("maso.base.url", backend.server.baseUrl());
    }

    /** Runs the frames that lay the views out. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void removed(String imageId) {
        // Only imageId is set, and that is what the wall must match on to drop the tile.
        GameImage image = new GameImage();
        image.imageId = imageId;
        Bundle bundle = new Bundle();
        bundle.putParcelable("game_img", image);
        FrameworkFacade.getInstance().getEnvironment().sendNotification(Notification.create("game_image_remove", bundle));
        frames();
    }

    /** The arguments of the page asked for: shown by the page host if it is of this module, else recorded. */
    private Bundle requestedPage(String className) {
        // Searches newest first; when nothing of that class was recorded, the page must have been
        // pushed in this host, and its own arguments are returned.
        List<Environment.PageRequest> requests = FrameworkFacade.getInstance().getEnvironment().recordedRequests;
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).className.equals(className)) {
                return requests.get(i).args;
            }
        }
        assertEquals(className, host.getTopPage().getClass().getName());
        return host.getTopPage().getArguments();
    }

    private int tiles(int group) {
        ViewGroup grid = wall.recyclerView.getChildAt(group).findViewById(R.id.ll_img_container);
        int shown = 0;
        // Counts which of the six fixed tile containers are visible.
        for (int id : new int[]{R.id.fl_img_container1, R.id.fl_img_container2, R.id.fl_img_container3,
                R.id.fl_img_container4, R.id.fl_img_container5, R.id.fl_img_container6}) {
            shown += grid.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static List<String> gameNames(UserGameImagePresenter presenter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < presenter.pagedList.dataList.getCount(); i++) {
            names.add(((PictureGroup) ((TypeEntry) presenter.pagedList.dataList.getItem(i)).data).game.gameName);
        }
        return names;
    }

    private static String created(long time) {
        // Formats with the test JVM's default time zone and locale.
        return "创建于" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(time));
    }

    /** The texts of the shown text views, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible prunes its whole subtree, and empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void clickText(View view, String text) {
        // Every matching TextView in the tree is clicked, not only the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A finger drags the page down by 600 px. */
    private static void pull(View view) {
        // Down at y 10, then 20 moves from y 30 to 600 in 30 px steps, each 30 ms apart in event
        // time, then up at 600 after 700 ms.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
