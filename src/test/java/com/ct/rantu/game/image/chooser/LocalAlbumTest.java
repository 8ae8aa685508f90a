/*
 * Before each test, pictures of chosen sizes, formats and modification times are written to a
 * temporary folder. A media store content provider serves that folder through the media.dir
 * property. The album is opened in a page host with a game id, a selection limit and numbered
 * checks, and the tests drive it by clicking cells. They read the shared selection back through
 * the framework's select-cache message. Album, preview and editor share that one selection, so
 * tests check cell numbers, the Next button's count and the cached list together.
 */
package com.ct.rantu.game.image.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.host.PageHostActivity;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.R;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.editor.ImageEditorFragment;
import com.ct.rantu.game.image.wight.LottieCheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mediastore.MediaStoreProvider;

/** The local album "xc" and its preview, over a folder of pictures served as the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalAlbumTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private String newest;
    private String square;
    private String oldest;
    private PageHostActivity host;

    /**
     * Writes a blank bitmap in the given format and sets its last-modified time, which fixes the
     * newest-first order the album is expected to show.
     */
    private String picture(String name, int width, int height, Bitmap.CompressFormat format, long modified) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        file.setLastModified(modified);
        return file.getAbsolutePath();
    }

    @Before
    public void setUp() throws Exception {
        // The times put new (3e9) before square (2e9) before old (1e9). narrow.png (319 wide) and
        // big.webp are newer still (4e9), and notes.txt is no picture, yet none of these three is
        // in the expected album list.
        oldest = picture("old.png", 400, 400, Bitmap.CompressFormat.PNG, 1_000_000_000L);
        newest = picture("new.jpg", 500, 320, Bitmap.CompressFormat.JPEG, 3_000_000_000L);
        square = picture("square.png", 320, 320, Bitmap.CompressFormat.PNG, 2_000_000_000L);
        picture("narrow.png", 319, 600, Bitmap.CompressFormat.PNG, 4_000_000_000L);
        picture("big.webp", 600, 600, Bitmap.CompressFormat.WEBP, 4_000_000_000L);
        folder.newFile("notes.txt");
        System.setProperty("media.dir", folder.getRoot().getPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private LocalAlbumFragment openAlbum(int maxSize) {
        // Sequence display is requested so that checks show numbers for number() to read. Game id
        // 101 is what the editor is expected to receive.
        Bundle args = new BundleBuilder().putInt("game_id", 101).putInt("extra_imageMaxSize", maxSize)
                .putBoolean("extra_imageShowSequence", true).bundle;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, LocalAlbumFragment.class.getName())
                .putExtra(PageHostActivity.EXTRA_ARGS, args);
        host = Robolectric.buildActivity(PageHostActivity.class, intent).setup().get();
        final LocalAlbumFragment album = (LocalAlbumFragment) host.getTopPage();
        // Waits until every data item has a laid-out child and there is at least one. Before
        // loading, both counts are 0, and without the second condition the wait would pass at
        // once.
        BackendRule.idleUntil(() -> album.imageChooser.getChildCount() == album.imageChooser.getDataList().size()
                && album.imageChooser.getChildCount() > 0);
        return album;
    }

    private static MultiImageChooser.ImageItemViewHolder cell(LocalAlbumFragment album, int index) {
        return (MultiImageChooser.ImageItemViewHolder) album.imageChooser.getChildAt(index).getTag();
    }

    private static void check(LocalAlbumFragment album, int index) {
        cell(album, index).checkArea.performClick();
        // Idles so that posted updates to the check numbers and the Next button land before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String number(LocalAlbumFragment album, int index) {
        // The check box's second child is the text view that holds the check's order number; an
        // unchecked cell shows an empty string.
        return ((TextView) cell(album, index).checkBox.getChildAt(1)).getText().toString();
    }

    private static TextView next(View page) {
        return (TextView) page.findViewById(R.id.tool_bar_right_btn_1);
    }

    private static List<String> selection() {
        // The selection lives in the session's SelectState rather than in the album, so this reads
        // what every page shares.
        Bundle cache = FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_get_img_select_cache");
        return ((SelectState) cache.getSerializable("game_select_cache")).selectItems.items;
    }

    private static void animate() {
        // Advances the main looper a full second so that the enter and exit animations between
        // album and preview finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** J5: the album lists the pictures that pass the filter, newest first; checks count; Next opens the editor. */
    @Test
    public void checkedPicturesGoToTheEditorInOrder() {
        LocalAlbumFragment album = openAlbum(6);
        assertEquals(Arrays.asList(newest, square, oldest), album.imageChooser.getDataList());
        assertFalse(next(album.getView()).isEnabled());

        // Checking index 2 (oldest) before index 0 (newest) numbers them 1 and 2. The selection
        // keeps check order, not list order.
        check(album, 2);
        check(album, 0);
        assertEquals("1", number(album, 2));
        assertEquals("2", number(album, 0));
        assertEquals("", number(album, 1));
        assertTrue(next(album.getView()).isEnabled());
        assertEquals("下一步(2)", next(album.getView()).getText().toString());

        next(album.getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getTopPage() instanceof ImageEditorFragment);
        assertEquals(101, host.getTopPage().getArguments().getInt("game_id"));
        assertEquals(Arrays.asList(oldest, newest), selection());
    }

    /** J6: a thumbnail opens the preview at it; its checks change the same selection, which the album shows on return. */
    @Test
    public void thePreviewSharesTheSelection() {
        final LocalAlbumFragment album = openAlbum(6);
        check(album, 1);
        // Waits for the newest cell's thumbnail, the only wide picture at 500x320, so the
        // preview's enter animation starts from a loaded image.
        BackendRule.idleUntil(() -> cell(album, 0).thumbView.getDrawable().getIntrinsicWidth() > cell(album, 0).thumbView.getDrawable().getIntrinsicHeight());
        cell(album, 0).thumbView.performClick();
        animate();
        ImageGalleryFragment preview = (ImageGalleryFragment) host.getTopPage();
        assertEquals(0, preview.galleryView.viewPager.getCurrentItem());
        assertEquals(1f, preview.galleryView.getAlpha(), 0f);
        // the picture grew from its cell to the full width, keeping its 500x320 shape
        View grown = preview.getView().findViewById(R.id.enter_animation_view);
        assertEquals(preview.galleryView.getWidth(), grown.getLayoutParams().width);
        // The height follows width * 320 / 500. For example, 480 wide gives 307, with a delta of 1
        // for rounding.
        assertEquals(grown.getLayoutParams().width * 320 / 500, grown.getLayoutParams().height, 1);
        assertEquals("下一步(1)", next(preview.getView()).getText().toString());

        LottieCheckBox pageCheck = preview.galleryView.findViewWithTag(0);
        pageCheck.performClick();
        // Square was checked first in the album, so newest, checked here, comes second.
        assertEquals(Arrays.asList(square, newest), selection());
        assertEquals("下一步(2)", next(preview.getView()).getText().toString());

        next(preview.getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getTopPage() instanceof ImageEditorFragment);
        assertEquals(101, host.getTopPage().getArguments().getInt("game_id"));

        // goBack leaves the editor for the preview, and the preview's left toolbar icon then
        // closes it back to the album.
        host.goBack();
        preview.getView().findViewById(R.id.tool_bar_left_icon).performClick();
        animate();
        assertSame(album, host.getTopPage());
        // The album shows the checks made in the preview: square keeps 1 and newest takes 2.
        assertEquals("1", number(album, 1));
        assertEquals("2", number(album, 0));
        assertEquals("下一步(2)", next(album.getView()).getText().toString());
    }

    @Test
    public void aCheckPastTheMaximumToastsTheLimit() {
        // A limit of 2 makes the third check the first one past the maximum.
        LocalAlbumFragment album = openAlbum(2);
        check(album, 0);
        check(album, 1);
        check(album, 2);

        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        // The rejected cell stays unchecked, and the selection keeps the first two in check order.
        assertFalse(cell(album, 2).checkBox.isChecked());
        assertEquals(Arrays.asList(newest, square), album.imageChooser.getSelectedItems());
    }

    /** Back with pictures selected returns to the editor in edit mode; out of it, back leaves the album. */
    @Test
    public void backReturnsToTheEditorOnlyInEditMode() {
        LocalAlbumFragment album = openAlbum(6);
        check(album, 0);
        next(album.getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After returning from the editor, the session is still in edit mode, so the album's own
        // back is expected to reopen the editor.
        host.goBack();

        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getTopPage() instanceof ImageEditorFragment);

        host.goBack();
        // Turning edit mode off through the session message makes back leave the album and finish
        // the host.
        FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_enter_img_mode",
                new BundleBuilder().putBoolean("game_select_edit_mode", false).bundle);
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aClearedSessionClosesTheAlbumOnReturn() {
        LocalAlbumFragment album = openAlbum(6);
        check(album, 0);
        next(album.getView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The session is cleared while the editor is on top, so the album has no selection when it
        // comes back and is expected to close.
        FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_clear_img_session");
        host.goBack();

        assertTrue(host.isFinishing());
    }
}
