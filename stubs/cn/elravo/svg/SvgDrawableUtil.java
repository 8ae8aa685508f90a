// Stand-in for the SVG library's drawable helper: the drawable of an icon id, drawn from the icon
// that a registered config's loader gives for it, at one dp per two icon units; when no loader
// knows the id, the drawable resource of that id. A tinted drawable shows in one colour.
package cn.elravo.svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.vellatia.commonlibrary.context.AppContext;

public final class SvgDrawableUtil {
    private SvgDrawableUtil() {
    }

    public static Drawable getDrawable(int id) {
        Context context = AppContext.getInstance().getContext();
        a_2 icon = g.get(id);
        return icon != null ? new IconDrawable(icon, context.getResources().getDisplayMetrics().density)
                : ContextCompat.getDrawable(context, id).mutate();
    }

    /** The drawable of the id in the colour of the colour resource colorId. */
    public static Drawable getTintedDrawable(Context context, int id, int colorId) {
        Drawable drawable = getDrawable(id);
        drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    static final class IconDrawable extends Drawable {
        private final a_2 icon;
        private final float density;
        /** Carries the alpha and colour filter onto the drawn icon. */
        private final Paint layerPaint = new Paint();

        IconDrawable(a_2 icon, float density) {
            this.icon = icon;
            this.density = density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) {
                return;
            }
            int save = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, layerPaint);
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / (float) icon.width, bounds.height() / (float) icon.height);
            icon.c(canvas, Looper.getMainLooper());
            canvas.restoreToCount(save);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(icon.width * density / 2);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(icon.height * density / 2);
        }

        @Override
        public void setAlpha(int alpha) {
            layerPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            layerPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
