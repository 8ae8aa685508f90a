/*
 * Drives the gallery page through a real page host activity under Robolectric, with native
 * graphics so decoded pictures can be read back pixel by pixel. Each picture is a solid-colour PNG
 * written to a temporary folder and passed as a file url, so a test can tell which image is shown
 * by sampling its centre colour. Tests open the page with argument bundles, then advance the main
 * looper with runUntil until the load, animation or toast they wait for has happened. They then
 * assert on the page's views and on the toasts.
 */
package com.ct.rantu.game.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import cn.brivovia.genericframework.host.PageHostActivity;

import com.alralix.core.ImageLoaderManager;
import com.ct.rantu.R;
import com.ct.rantu.game.image.wight.ImageGalleryView;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The url gallery page, opened by the page host as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFragmentTest {
    /**
     * The same constant is granted and denied on the application and passed to
     * onRequestPermissionsResult.
     */
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a 40x30 PNG filled with one colour and returns its file url. That 4:3 shape is what
     * the transition test checks the end bounds against.
     */
    private String picture(String name, int color) throws Exception {
        File file = folder.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Builds the host activity but does not start it; the activity is told to show GalleryFragment
     * with the given arguments, and callers choose how far to drive its lifecycle.
     */
    private static ActivityController<PageHostActivity> host(Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, GalleryFragment.class.getName())
                .putExtra(PageHostActivity.EXTRA_ARGS, args);
        return Robolectric.buildActivity(PageHostActivity.class, intent);
    }

    private static GalleryFragment open(Bundle args) {
        return (GalleryFragment) host(args).setup().get().getTopPage();
    }

    /** Runs the main looper, its clock moving, until done holds; fails after 10 s. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Unlike BackendRule.idleUntil, this advances the looper clock by 50 ms per pass, so
            // delayed posts and animations move on. The condition is checked before idling, so one
            // that already holds returns at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static int shownColor(GalleryFragment page) {
        Drawable drawable = page.galleryView.getCurrentImageView().getDrawable();
        // Returns 0, a colour no test waits for, while no drawable or an empty one is shown, so
        // callers keep polling.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return 0;
        }
        // Draws the drawable at its intrinsic size into a fresh bitmap and samples the centre
        // pixel. With solid-colour pictures that pixel identifies which file is shown.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void showsTheFullPicturesPageByPage() throws Exception {
        Bundle args = new Bundle();
        args.putStringArrayList("urls", list(picture("red.png", Color.RED), picture("green.png", Color.GREEN)));
        // The thumbnails use colours different from the full pictures, so seeing RED and then
        // GREEN proves the full pictures replaced them.
        args.putStringArrayList("thumbs", list(picture("red_t.png", Color.DKGRAY), picture("green_t.png", Color.GRAY)));
        final GalleryFragment page = open(args);

        // The current image view may not exist until the pager has laid out its first page, so it
        // is checked before shownColor reads it.
        runUntil(() -> page.galleryView.getCurrentImageView() != null && shownColor(page) == Color.RED);
        page.galleryView.viewPager.setCurrentItem(1, false);
        runUntil(() -> shownColor(page) == Color.GREEN);
        // With no anim_info the gallery is expected to be fully opaque at once, with no enter
        // transition to wait on.
        assertEquals(1f, page.galleryView.getAlpha(), 0f);

        // new data replaces the pictures
        page.galleryView.setImageData(ImageGalleryView.ImageItem.fromUrls(list(picture("blue.png", Color.BLUE))), 0);
        // One url gives one page, so the adapter count shows that the two earlier pages were
        // dropped rather than added to.
        assertEquals(1, page.galleryView.viewPager.getAdapter().getCount());
        runUntil(() -> page.galleryView.getCurrentImageView() != null && shownColor(page) == Color.BLUE);
    }

    @Test
    public void playsTheEnterTransitionThenShowsTheGallery() throws Exception {
        AnimInfo info = new AnimInfo();
        info.imgUrl = picture("red_t.png", Color.RED);
        // This is the thumbnail rectangle the transition starts from: x 10, sized 40x30 like the
        // picture.
        info.location = new Point(10, 100);
        info.width = 40;
        info.height = 30;
        Bundle args = new Bundle();
        args.putStringArrayList("urls", list(picture("red.png", Color.RED)));
        args.putParcelable("anim_info", info);
        // Stops before visible(), so the starting state can be asserted before the transition
        // runs; host.visible() below lets it proceed.
        ActivityController<PageHostActivity> host = host(args).create().start().resume();
        final GalleryFragment page = (GalleryFragment) host.get().getTopPage();

        // the transition image starts at the thumbnail, over the hidden gallery
        assertEquals(0f, page.galleryView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, page.transitionImage.getVisibility());
        assertEquals(10f, page.transitionImage.getX(), 0f);
        host.visible();
        runUntil(() -> page.transitionImage.getVisibility() == View.GONE);
        assertEquals(1f, page.galleryView.getAlpha(), 0f);
        assertEquals(View.GONE, page.coverView.getVisibility());
        // the picture ends fitted to the gallery's width, at its aspect
        assertEquals(page.galleryView.getWidth(), page.endBounds.width);
        // For the 40x30 picture the end height is width * 30 / 40. For example, a 480 px wide
        // gallery gives 360; the delta of 1 allows for integer rounding.
        assertEquals(page.galleryView.getWidth() * 3 / 4, page.endBounds.height, 1);
    }

    /** J10: a long press saves the picture into Pictures and says where; without the permission it says it can't. */
    @Test
    public void savesTheShownPictureIntoPictures() throws Exception {
        String url = picture("red.png", Color.RED);
        Bundle args = new Bundle();
        args.putStringArrayList("urls", list(url));
        final GalleryFragment page = open(args);
        runUntil(() -> page.galleryView.getCurrentImageView() != null && shownColor(page) == Color.RED);
        // The saved copy must match the loaded picture's disk cache file byte for byte.
        File cached = ImageLoaderManager.getInstance().getDiskCacheFile(url);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        page.galleryView.getCurrentImageView().performLongClick();
        runUntil(() -> ShadowToast.shownToastCount() == 1);
        String said = ShadowToast.getTextOfLatestToast();
        assertTrue(said, said.startsWith("图片已保存到："));
        // The toast text after the fixed prefix is the saved file's path.
        File saved = new File(said.substring("图片已保存到：".length()));
        assertEquals("Pictures", saved.getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(cached.toPath()), Files.readAllBytes(saved.toPath()));

        // without the permission the page asks for it, and saves only once it is granted
        assertTrue(saved.delete());
        // Once the permission is denied, the long press asks for it instead of saving. The test
        // then feeds both outcomes straight to onRequestPermissionsResult with request code 1000.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSION);
        page.galleryView.getCurrentImageView().performLongClick();
        page.onRequestPermissionsResult(1000, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有访问SD卡的权限，无法保存图片", ShadowToast.getTextOfLatestToast());
        page.onRequestPermissionsResult(1000, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Three toasts are expected: the first save, the denial, and the save after the grant.
        runUntil(() -> ShadowToast.shownToastCount() == 3);
        // The file was deleted above, so its existence proves that the grant triggered a new save.
        assertTrue(saved.exists());
    }

    @Test
    public void aFailedThumbnailHidesTheIndicatorsAndSaysSo() throws Exception {
        Bundle args = new Bundle();
        args.putStringArrayList("urls", list(picture("red.png", Color.RED)));
        // This thumbnail url points at no file, so the thumbnail load fails while the full picture
        // still exists.
        args.putStringArrayList("thumbs", list("file://" + folder.getRoot() + "/missing.png"));
        final GalleryFragment page = open(args);

        runUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        // The loading and error views belong to the pager item that holds the image view, so they
        // are found from its parent.
        View item = (View) page.galleryView.getCurrentImageView().getParent();
        assertEquals(View.GONE, item.findViewById(R.id.image_loading_view).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.image_error_view).getVisibility());
    }

    @Test
    public void withoutArgumentsThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, GalleryFragment.class.getName());
        PageHostActivity host = Robolectric.buildActivity(PageHostActivity.class, intent).setup().get();

        assertNull(host.getTopPage());
        assertTrue(host.isFinishing());
    }
}
