/*
 * Tests ImageEditorFragment in a PageHostActivity, over a selection session made through the
 * environment's msg_create_img_session message and filled with PNG files written to a temporary
 * folder. The SelectState is shared: the editor lists its selected paths, writes descriptions into
 * its extras and removes entries from selectItems, so tests assert on it directly after working
 * the editor's views. Tests cover the list with its descriptions and counters, the five-picture
 * limit and the discard prompt on back, a successful publish with its notification and messages,
 * and an upload the server rejects. The tall screen lets findViewHolderForAdapterPosition reach
 * every row, footer included.
 */
package com.ct.rantu.game.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.INotify;
import cn.brivovia.genericframework.basic.Notification;
import cn.brivovia.genericframework.host.PageHostActivity;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.BackendRule;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.data.GameImageRepositoryImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The publish editor "tpfb" on the page host, over a selection session of local pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ImageEditorFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * A new folder for each test, deleted by the rule afterwards, so file names such as a.png can
     * repeat across tests.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The environment is the framework's shared one, so notifications and sessions registered here
     * outlive a single test unless removed.
     */
    private final Environment env = FrameworkFacade.getInstance().getEnvironment();
    private PageHostActivity host;

    @Test
    public void listsEditsRemovesAndAddsMore() throws IOException {
        String a = picture("a.png", 40, 30);
        String b = picture("b.png", 30, 40);
        SelectState session = session(a, b);
        // Only a has a prior description; the editor shows it in row 0 when it opens.
        session.extras.put(a, "旧的描述");
        open(101);

        assertEquals("旧的描述", description(0).getText().toString());
        // The counter is length over a limit of 30: four characters give 4/30, and a row with no
        // text hides its counter.
        assertEquals("4/30", counter(0).getText().toString());
        assertEquals(View.GONE, counter(1).getVisibility());
        description(1).setText("这是一段超过三十个字的描述，用来看输入框是否会在第三十个字处截断多余的文字");
        // The longer text is cut to 30 characters by the field, and the counter then reads 30/30.
        assertEquals(30, description(1).getText().length());
        assertEquals("30/30", counter(1).getText().toString());
        description(1).setText("");
        assertEquals(View.GONE, counter(1).getVisibility());
        description(1).setText("新描述");
        // The right button shows the number of selected pictures, here 2.
        assertEquals("下一步(2)", rightButton().getText().toString());

        // Deleting row 0 removes a from the session; b moves up to row 0 and keeps the description
        // typed before.
        holder(0).itemView.findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(Arrays.asList(b), session.selectItems.items);
        assertEquals("新描述", description(0).getText().toString());
        assertEquals("下一步(1)", rightButton().getText().toString());

        assertEquals("+ 继续添加", footer().getText().toString());
        // Adding more writes b's typed description into the session's extras and leaves the host
        // without a discard prompt.
        footer().performClick();
        idle();
        assertEquals("新描述", session.extras.get(b));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(host.isFinishing());
    }

    @Test
    public void fivePicturesShowTheLimitAndBackAsksBeforeDiscarding() throws IOException {
        String[] paths = new String[5];
        for (int i = 0; i < 5; i++) {
            paths[i] = picture(i + ".png", 20, 20);
        }
        session(paths);
        open(101);
        // With five pictures the footer becomes a limit notice and has no click listener.
        assertEquals("每次最多发布5张", footer().getText().toString());
        assertFalse(footer().hasOnClickListeners());

        host.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃发布？", shadowOf(ask).getMessage().toString());
        // The negative button only closes the prompt; the host stays open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(host.isFinishing());

        host.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the discard drops the session, so asking for the session cache returns
        // nothing, and the host finishes.
        assertNull(env.sendMessageSync("msg_get_img_select_cache").getSerializable("game_select_cache"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void publishUploadsAddsToTheGameAndLeaves() throws IOException {
        backend.signIn(1003);
        List<Notification> heard = new ArrayList<>();
        INotify listener = heard::add;
        env.registerNotification("game_image_upload", listener);
        // The listener is removed in finally, so a failed assertion does not leave it on the
        // shared environment.
        try {
            session(picture("a.png", 40, 30), picture("b.png", 30, 40));
            open(103);
            description(1).setText("第二张");
            rightButton().performClick();
            // The host finishing marks the end of the upload and publish.
            BackendRule.idleUntil(() -> host.isFinishing());

            List<GameImage> onServer = uploadedToGame103();
            assertEquals(2, onServer.size());
            // Server order is not assumed: the entry 30 wide is b, the second picture, which was
            // given a description.
            GameImage second = onServer.get(0).width == 30 ? onServer.get(0) : onServer.get(1);
            assertEquals("第二张", new GameImageRepositoryImpl().getDetail(103, second.imageId).toBlocking().single().description);
            assertEquals(40, second.height);
            assertEquals(1, heard.size());
            ArrayList<GameImage> sent = heard.get(0).bundleData.getParcelableArrayList("game_imgs");
            assertEquals(2, sent.size());
            assertNull(env.sendMessageSync("msg_get_img_select_cache").getSerializable("game_select_cache"));
            // After success the session cache is gone and edit mode is off.
            assertFalse(editMode());

            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发布成功，图片审核通过后其他玩家可见", shadowOf(done).getMessage().toString());
            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();

            // A second publish in the same test shows the same message as a toast, and the latest
            // alert dialog is no longer showing.
            session(picture("c.png", 20, 20));
            open(103);
            rightButton().performClick();
            BackendRule.idleUntil(() -> host.isFinishing());
            assertFalse("the loading dialog is closed, no dialog follows", ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("发布成功，图片审核通过后其他玩家可见", ShadowToast.getTextOfLatestToast());
        } finally {
            env.unregisterNotification("game_image_upload", listener);
        }
    }

    // J7
    @Test
    public void uploadFailureShowsItsMessageAndLeavesEditMode() throws IOException {
        backend.signIn(1003);
        // A .png name over text content: the server rejects the upload, and its error text becomes
        // the toast.
        File notAPicture = folder.newFile("notes.png");
        Files.write(notAPicture.toPath(), "not a picture".getBytes("UTF-8"));
        SelectState session = session(notAPicture.getPath());
        open(103);
        assertTrue(editMode());

        rightButton().performClick();
        BackendRule.idleUntil(() -> host.isFinishing());

        assertEquals("POST an image file", ShadowToast.getTextOfLatestToast());
        // Even on failure edit mode is turned off, while the session keeps its one picture and
        // nothing reaches game 103.
        assertFalse(editMode());
        assertEquals(1, session.selectItems.getSize());
        assertTrue(uploadedToGame103().isEmpty());
    }

    /**
     * Keeps only those of game 103's first ten pictures whose URL lies under files/upload-, which
     * tells them apart from published URLs such as files/shot-b.png.
     */
    private List<GameImage> uploadedToGame103() {
        List<GameImage> uploaded = new ArrayList<>();
        for (GameImage image : new GameImageRepositoryImpl().getList(103, 1, 10).toBlocking().single()) {
            if (image.url.startsWith(backend.server.baseUrl() + "files/upload-")) {
                uploaded.add(image);
            }
        }
        return uploaded;
    }

    /**
     * Writes an all-black RGB PNG of the given size; the sizes let the test tell the uploaded
     * pictures apart by width and height.
     */
    private String picture(String name, int width, int height) throws IOException {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /**
     * Selects each path in order on the session the environment returns; the editor then works on
     * this same SelectState object.
     */
    private SelectState session(String... paths) {
        Bundle result = env.sendMessageSync("msg_create_img_session", new BundleBuilder().putString("game_session_img", "test").bundle);
        SelectState state = (SelectState) result.getSerializable("game_select_cache");
        for (String path : paths) {
            state.updateSelection(true, path);
        }
        return state;
    }

    private void open(int gameId) {
        // The host builds the page named by EXTRA_PAGE and passes it EXTRA_ARGS, here only
        // game_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, ImageEditorFragment.class.getName())
                .putExtra(PageHostActivity.EXTRA_ARGS, new BundleBuilder().putInt("game_id", gameId).bundle);
        host = Robolectric.buildActivity(PageHostActivity.class, intent).setup().get();
        idle();
    }

    private boolean editMode() {
        // Reads the edit-mode flag from the reply to msg_enter_img_mode sent with null arguments.
        return env.sendMessageSync("msg_enter_img_mode", null).getBoolean("game_select_edit_mode");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return host.getTopPage().getView().findViewById(R.id.rv_image_list);
    }

    private RecyclerView.ViewHolder holder(int position) {
        return list().findViewHolderForAdapterPosition(position);
    }

    private EditText description(int position) {
        return holder(position).itemView.findViewById(R.id.et_image_des);
    }

    private TextView counter(int position) {
        return holder(position).itemView.findViewById(R.id.tv_text_counter);
    }

    private TextView footer() {
        RecyclerView list = list();
        // The footer is the adapter's last item; the text is the first child of its view.
        return (TextView) ((ViewGroup) holder(list.getAdapter().getItemCount() - 1).itemView).getChildAt(0);
    }

    private TextView rightButton() {
        return host.getTopPage().getView().findViewById(R.id.tool_bar_right_btn_1);
    }
}
