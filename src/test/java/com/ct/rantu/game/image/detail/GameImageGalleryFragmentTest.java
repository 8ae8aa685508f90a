/*
 * Drives GameImageGalleryFragment inside a PageHostActivity, opening it through
 * PictureViewerNavigator with a Bundle built by args and then idling the main looper so the page
 * sits on top. Each test seeds the viewer with GameImage entries that carry only id, URL and audit
 * status, then waits with waitForText or BackendRule.idleUntil until the detail fetched from the
 * server is bound into the views. Tests cover the starting index, paging and loading the next
 * page, like toggling, saving with and without the storage permission, the author-only delete
 * flow, opening the uploader's page, a refused like, and the thumbnail enter and exit animation.
 */
package com.ct.rantu.game.image.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.INotify;
import cn.brivovia.genericframework.basic.Notification;
import cn.brivovia.genericframework.host.PageHostActivity;

import com.alralix.core.ImageLoaderManager;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.PictureViewerNavigator;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.widget.comment.adapter.CommentAccountHelper;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The image viewer "ckdt", opened through its navigator against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class GameImageGalleryFragmentTest {
    /**
     * The permission the save action asks for; the save test first denies it, then grants it.
     */
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Rule
    public final BackendRule backend = new BackendRule();

    private PageHostActivity host;
    private GameImageGalleryFragment page;

    /**
     * Description, likes and author are left empty here; the tests read them from views filled by
     * the server's detail.
     */
    private GameImage image(String imageId, int auditStatus) {
        GameImage image = new GameImage();
        image.imageId = imageId;
        image.url = backend.server.baseUrl() + "files/shot-a.png";
        image.auditStatus = auditStatus;
        return image;
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayList only accepts that type;
     * index is the position the pager starts on.
     */
    private static Bundle args(int gameId, long ucid, int index, List<GameImage> images) {
        Bundle args = new Bundle();
        args.putInt("game_id", gameId);
        args.putLong("ucid", ucid);
        args.putInt("index", index);
        args.putParcelableArrayList("game_imgs", new ArrayList<>(images));
        return args;
    }

    private void open(Bundle args) {
        // setup() takes the host through create, start and resume before the navigator is asked to
        // open the page.
        host = Robolectric.buildActivity(PageHostActivity.class).setup().get();
        PictureViewerNavigator.open(args);
        // Idling runs whatever work the navigator posted, so getTopPage returns the gallery
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        page = (GameImageGalleryFragment) host.getTopPage();
    }

    private TextView text(int id) {
        return page.getView().findViewById(id);
    }

    private void waitForText(int id, String text) {
        // Requiring the view to be shown as well as the text keeps the wait from ending on a
        // hidden view that already holds the expected value.
        BackendRule.idleUntil(() -> text(id).isShown() && text.equals(text(id).getText().toString()));
    }

    /** The rows of the menu that "more" opens. */
    private List<TextView> openMenu() {
        page.getView().findViewById(R.id.tool_bar_more).performClick();
        // The dialog's content frame has one child whose children are the menu rows; the casts
        // assume every row is a TextView.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add((TextView) rows.getChildAt(i));
        }
        return list;
    }

    @Test
    public void opensOnThePictureWithItsDetail() {
        // Starting at index 1 puts i101 on screen, so the detail checked below is i101's, not that
        // of i103 at index 0.
        Bundle args = args(101, 0, 1, Arrays.asList(image("i103", 3), image("i101", 2)));
        // Only when this flag is set does the audit label show; pagingShowsEachPicturesDetail
        // leaves it out and finds the label gone.
        args.putBoolean("show_game_img_state", true);
        open(args);

        waitForText(R.id.tv_nickname, "小鹿");
        assertEquals(1, page.galleryView.viewPager.getCurrentItem());
        assertEquals("第一次登上旗舰", text(R.id.tv_content).getText().toString());
        assertEquals("2", text(R.id.tv_like_count).getText().toString());
        assertEquals("2024-06-01", text(R.id.tv_publish_time).getText().toString());
        assertEquals("远征徽章", text(R.id.tv_equipment_name).getText().toString());
        assertEquals("已审核", text(R.id.tv_img_state).getText().toString());
        assertTrue(text(R.id.tv_img_state).isShown());
    }

    @Test
    public void pagingShowsEachPicturesDetail() {
        open(args(101, 0, 0, Arrays.asList(image("i101", 2), image("i102", 2))));
        waitForText(R.id.tv_content, "第一次登上旗舰");
        // the audit label shows only when the opener asks for it
        assertEquals(View.GONE, text(R.id.tv_img_state).getVisibility());

        // Without smooth scrolling the page changes at once, and the data source's position
        // follows the pager to 1.
        page.galleryView.viewPager.setCurrentItem(1, false);
        waitForText(R.id.tv_content, "小行星带日落");
        assertEquals("阿木", text(R.id.tv_nickname).getText().toString());
        assertEquals(1, page.dataSource.position);
    }

    @Test
    public void pagingNearTheEndLoadsTheUsersNextPage() {
        // User 1003 publishes 25 pictures, so page 1 of size 20 leaves five for a second page.
        backend.signIn(1003);
        List<GameImage> published = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            published.add(image(null, 0));
        }
        GameImageRepositoryImpl repository = new GameImageRepositoryImpl();
        repository.publish(103, published).toBlocking().single();
        List<GameImage> firstPage = repository.getList(103, 1, 20).toBlocking().single();

        // The viewer gets only the first 20; reaching index 11 makes it fetch the rest, after
        // which the data source, the gallery's item list and the pager adapter all hold 25.
        open(args(103, 1003, 0, firstPage));
        page.galleryView.viewPager.setCurrentItem(11, false);
        BackendRule.idleUntil(() -> page.dataSource.getCount() == 25);
        assertEquals(25, page.galleryView.imageItems.size());
        assertEquals(25, page.galleryView.pagerAdapter.getCount());
    }

    @Test
    public void likeThenUnlikeChangesTheCountTheIconAndTheServer() {
        backend.signIn(1001);
        open(args(101, 0, 0, Arrays.asList(image("i101", 2))));
        waitForText(R.id.tv_like_count, "2");
        ImageView like = page.getView().findViewById(R.id.iv_like);
        // The drawable is compared by identity: a different object after liking, the very same one
        // after unliking.
        Object unliked = like.getDrawable();

        like.performClick();
        waitForText(R.id.tv_like_count, "3");
        assertNotSame(unliked, like.getDrawable());
        GameImage onServer = new GameImageRepositoryImpl().getDetail(101, "i101").toBlocking().single();
        assertEquals(3, onServer.likeCount);
        // Liking stores userOption 1 and raises the count from 2 to 3; unliking stores 3 and
        // returns the count to 2.
        assertEquals(1, onServer.userOption);

        like.performClick();
        waitForText(R.id.tv_like_count, "2");
        assertSame(unliked, like.getDrawable());
        onServer = new GameImageRepositoryImpl().getDetail(101, "i101").toBlocking().single();
        assertEquals(2, onServer.likeCount);
        assertEquals(3, onServer.userOption);
    }

    @Test
    public void saveCopiesTheCachedPictureIntoPicturesOnlyWithThePermission() throws Exception {
        GameImage shown = image("i101", 2);
        open(args(101, 0, 0, Arrays.asList(shown)));
        // The picture is saved from the image loader's disk cache, so the test waits until the
        // shown URL has a cached file.
        BackendRule.idleUntil(() -> ImageLoaderManager.getInstance().getDiskCacheFile(shown.url) != null);

        openMenu().get(0).performClick();
        // Without the permission, tapping save starts the system permission request instead of
        // saving.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).getNextStartedActivity().getAction());
        // The denial is fed back by hand with request code 1000, and the page answers with a toast
        // that it cannot save.
        page.onRequestPermissionsResult(1000, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有访问SD卡的权限，无法保存图片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        openMenu().get(0).performClick();
        // After the refusal toast, a second toast is the save result, whose text is a fixed prefix
        // followed by the saved path.
        BackendRule.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        String said = ShadowToast.getTextOfLatestToast();
        assertTrue(said, said.startsWith("图片已保存到："));
        File saved = new File(said.substring("图片已保存到：".length()));
        assertEquals("Pictures", saved.getParentFile().getName());
        File cached = ImageLoaderManager.getInstance().getDiskCacheFile(shown.url);
        // Byte-for-byte equality with the cached file shows the picture is copied, not decoded and
        // written again.
        assertArrayEquals(Files.readAllBytes(cached.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void onlyTheAuthorMayDeleteAndDeletingAsksFirstThenLeaves() {
        List<Notification> removed = new ArrayList<>();
        INotify receiver = removed::add;
        Environment environment = FrameworkFacade.getInstance().getEnvironment();
        // The receiver collects game_image_remove notifications and is unregistered once one has
        // arrived.
        environment.registerNotification("game_image_remove", receiver);
        backend.signIn(1002);
        open(args(101, 0, 0, Arrays.asList(image("i101", 2))));
        waitForText(R.id.tv_nickname, "小鹿");
        // As 1002, who is not the uploader of i101, the menu has a single row, the save row at
        // index 0.
        assertEquals(1, openMenu().size());
        ShadowDialog.getLatestDialog().dismiss();

        // The page stays open while the user changes; the second menu has a delete row, so its
        // rows are decided each time it opens.
        backend.signIn(1001);
        List<TextView> menu = openMenu();
        assertEquals("删除", menu.get(1).getText().toString());
        menu.get(1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除这张图片", shadowOf(confirm).getMessage().toString());
        // Confirming deletes on the server, sends the removed GameImage under game_img, and closes
        // the page so the host has no top page.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        BackendRule.idleUntil(() -> !removed.isEmpty());
        environment.unregisterNotification("game_image_remove", receiver);
        assertEquals("i101", ((GameImage) removed.get(0).bundleData.getParcelable("game_img")).imageId);
        assertNull(host.getTopPage());
        // i101 must be missing from the first 20 pictures of game 101.
        for (GameImage left : new GameImageRepositoryImpl().getList(101, 1, 20).toBlocking().single()) {
            assertTrue(!"i101".equals(left.imageId));
        }
    }

    // J8
    @Test
    public void tappingTheUploaderAsksForTheirHomePage() {
        open(args(101, 0, 0, Arrays.asList(image("i102", 2))));
        waitForText(R.id.tv_nickname, "阿木");

        page.getView().findViewById(R.id.ll_user_info).performClick();
        // Here the page is not opened but recorded by the environment; the newest request carries
        // ucid 1002, the uploader of i102.
        List<Environment.PageRequest> requests = FrameworkFacade.getInstance().getEnvironment().recordedRequests;
        Environment.PageRequest request = requests.get(requests.size() - 1);
        assertEquals(CommentAccountHelper.USER_HOME_PAGE, request.className);
        assertEquals(1002L, request.args.getLong("ucid"));
    }

    @Test
    public void aRefusedLikeChangesNothing() {
        open(args(101, 0, 0, Arrays.asList(image("i101", 2))));
        waitForText(R.id.tv_like_count, "2");
        ImageView like = page.getView().findViewById(R.id.iv_like);
        Object unliked = like.getDrawable();

        // nobody is signed in: the server refuses, and the refusal is only logged
        like.performClick();
        // The refusal is only written to the log under tag rantu, so that entry is the sign that
        // the request has finished.
        BackendRule.idleUntil(() -> !ShadowLog.getLogsForTag("rantu").isEmpty());
        assertEquals("2", text(R.id.tv_like_count).getText().toString());
        assertSame(unliked, like.getDrawable());
    }

    @Test
    public void opensAndLeavesThroughTheThumbnailsTransition() {
        // One AnimInfo, keyed by picture index 0, gives the thumbnail's place and size on screen.
        AnimInfo info = new AnimInfo();
        info.imgUrl = backend.server.baseUrl() + "files/shot-a.png";
        info.location = new Point(20, 200);
        info.width = 64;
        info.height = 36;
        HashMap<Integer, AnimInfo> infos = new HashMap<>(Collections.singletonMap(0, info));
        Bundle args = args(101, 0, 0, Arrays.asList(image("i101", 2)));
        args.putSerializable("anim_info_list", infos);
        open(args);

        // the picture grew from the thumbnail to the gallery's width, then the gallery showed
        assertEquals(20, page.imageAnimator.startBounds.x);
        assertEquals(36, page.imageAnimator.startBounds.height);
        // The end width equals the gallery's width, so the picture grows to span it.
        assertEquals(page.galleryView.getWidth(), page.imageAnimator.endBounds.width);
        assertEquals(View.GONE, page.imageAnimator.imageView.getVisibility());
        assertEquals(1f, page.galleryView.getAlpha(), 0f);

        // leaving shrinks the shown picture back to the thumbnail, then the page closes
        page.getView().findViewById(R.id.tool_bar_left_icon).performClick();
        // A full second of looper time lets the exit animation finish and the page close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The exit runs on the animator's own image view.
        assertSame(page.exitAnimationView, page.imageAnimator.imageView);
        assertEquals(View.GONE, page.galleryView.getVisibility());
        assertNull(host.getTopPage());
    }
}
