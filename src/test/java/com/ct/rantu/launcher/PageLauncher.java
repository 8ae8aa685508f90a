package com.ct.rantu.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.host.PageHostActivity;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;

/**
 * Starts the app in Robolectric and opens one page, then writes a screenshot and prints the page's
 * visible texts. Run through surefire:
 * mvn -q -B test -Dtest=PageLauncher -Dpage=CLASS [-Dargs=..] [-Ducid=..] [-Dmaso.base.url=..]
 * [-Dshot=target/shot.png] [-Dwait=3000] [-Dsession=..]
 * args: key:type=value, comma-separated; types int, long, boolean, string, strings (a list,
 * items split by '|'), anim (a transition's AnimInfo: url|x|y|width|height), and images (game
 * pictures, imageId@url items split by '|').
 * session: a chooser selection session to open the page over, as the album leaves it: picture
 * files path[=description], split by '|'.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PageLauncher {

    @Test
    public void launch() throws Exception {
        String page = System.getProperty("page");
        if (page == null) {
            throw new IllegalArgumentException("-Dpage=<page class name> is required");
        }
        if (System.getProperty("ucid") != null) {
            System.setProperty("rantu.ucid", System.getProperty("ucid"));
        }
        if (System.getProperty("session") != null) {
            openSession(System.getProperty("session"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, page);
        if (System.getProperty("args") != null) {
            intent.putExtra(PageHostActivity.EXTRA_ARGS, parseArgs(System.getProperty("args")));
        }
        PageHostActivity activity = Robolectric.buildActivity(PageHostActivity.class, intent).setup().get();

        // the clock moves with the real time, so network loads and animations both finish
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000L);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("shot", "target/shot.png"));
        if (shot.getParentFile() != null) {
            shot.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
        printTexts(decor);
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("top page: " + activity.getTopPage());
        for (Environment.PageRequest request : FrameworkFacade.getInstance().getEnvironment().recordedRequests) {
            System.out.println("recorded page request: " + request.className + " " + request.args);
        }
        System.out.println("ucid: " + System.getProperty("rantu.ucid") + ", server: " + System.getProperty("maso.base.url"));
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void openSession(String spec) {
        SelectState state = (SelectState) FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_create_img_session",
                new BundleBuilder().putString("game_session_img", "launcher").bundle).getSerializable("game_select_cache");
        for (String item : spec.split("\\|")) {
            String[] parts = item.split("=", 2);
            state.updateSelection(true, parts[0]);
            if (parts.length > 1) {
                state.extras.put(parts[0], parts[1]);
            }
        }
    }

    static Bundle parseArgs(String spec) {
        Bundle bundle = new Bundle();
        for (String arg : spec.split(",")) {
            if (arg.trim().isEmpty()) {
                continue;
            }
            int colon = arg.indexOf(':');
            int equals = arg.indexOf('=', colon);
            if (colon < 0 || equals < 0) {
                throw new IllegalArgumentException("not key:type=value: " + arg);
            }
            String key = arg.substring(0, colon).trim();
            String type = arg.substring(colon + 1, equals).trim();
            String value = arg.substring(equals + 1);
            switch (type) {
                case "int":
                    bundle.putInt(key, Integer.parseInt(value.trim()));
                    break;
                case "long":
                    bundle.putLong(key, Long.parseLong(value.trim()));
                    break;
                case "boolean":
                    bundle.putBoolean(key, Boolean.parseBoolean(value.trim()));
                    break;
                case "string":
                    bundle.putString(key, value);
                    break;
                case "strings":
                    bundle.putStringArrayList(key, new ArrayList<>(Arrays.asList(value.split("\\|"))));
                    break;
                case "anim":
                    String[] parts = value.split("\\|");
                    AnimInfo info = new AnimInfo();
                    info.imgUrl = parts[0];
                    info.location = new Point(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                    info.width = Integer.parseInt(parts[3]);
                    info.height = Integer.parseInt(parts[4]);
                    bundle.putParcelable(key, info);
                    break;
                case "images":
                    ArrayList<GameImage> images = new ArrayList<>();
                    for (String item : value.split("\\|")) {
                        GameImage image = new GameImage();
                        image.imageId = item.substring(0, item.indexOf('@'));
                        image.url = item.substring(item.indexOf('@') + 1);
                        images.add(image);
                    }
                    bundle.putParcelableArrayList(key, images);
                    break;
                default:
                    throw new IllegalArgumentException("unknown type " + type + " in " + arg);
            }
        }
        return bundle;
    }
}
