/*
 * Looks up the two icons registered for the module's raw SVG resources and renders each into a
 * native-graphics bitmap. This checks that each icon really draws.
 */
package com.ct.rantu.game.image;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import cn.elravo.svg.a_2;
import cn.elravo.svg.g;

import com.ct.rantu.R;
import com.ct.rantu.game.image.icon.ArrowDownIcon;
import com.ct.rantu.game.image.icon.CancelIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J1: the SVG config that the module registers at start draws its two icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgIconTest {

    /**
     * The bitmap takes the icon's own width and height, so the sampled coordinates below are in
     * the icon's coordinate space.
     */
    private static Bitmap draw(a_2 icon) {
        Bitmap bitmap = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888);
        icon.c(new Canvas(bitmap), Looper.getMainLooper());
        return bitmap;
    }

    @Test
    public void registeredConfigDrawsBothIcons() {
        a_2 arrow = g.get(R.raw.r2_arrow_down_white);
        a_2 cancel = g.get(R.raw.r2_picture_cancel);
        assertTrue(arrow instanceof ArrowDownIcon);
        assertTrue(cancel instanceof CancelIcon);
        assertSame("each icon is made once per loader", arrow, g.get(R.raw.r2_arrow_down_white));
        // Offsetting a registered id by 1000 gives an id that is expected to have no icon.
        assertNull(g.get(R.raw.r2_arrow_down_white + 1000));

        // the arrow's stroke passes through (24, 32); the cancel square is filled at its corner
        // and crossed in white at its centre
        Bitmap arrowBitmap = draw(arrow);
        // Only alpha is checked for the arrow and for the cancel corner, so any fill colour
        // passes. The cancel centre, however, must be exactly opaque white.
        assertNotEquals(0, Color.alpha(arrowBitmap.getPixel(24, 32)));
        Bitmap cancelBitmap = draw(cancel);
        assertNotEquals(0, Color.alpha(cancelBitmap.getPixel(3, 21)));
        assertTrue(cancelBitmap.getPixel(21, 21) == Color.WHITE);
    }
}
