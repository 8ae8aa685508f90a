// Stand-in for the SVG library's drawable helper: a drawable of the icon that a registered loader
// gives for an id, drawn at the icon's size in dp and scaled to its bounds, tinted with a colour
// resource when one is given; for an id that no loader knows, the drawable resource of that id.
package cn.elravo.svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.vellatia.commonlibrary.context.AppContext;

public final class SvgDrawableUtil {
    private SvgDrawableUtil() {
    }

    public static Drawable getDrawable(int svgId) {
        return getTintedDrawable(AppContext.getInstance().getContext(), svgId, 0);
    }

    public static Drawable getTintedDrawable(Context context, int svgId, int colorResId) {
        a_2 icon = g.get(svgId);
        Drawable drawable = icon != null ? new IconDrawable(icon, context.getResources().getDisplayMetrics().density)
                : ContextCompat.getDrawable(context, svgId).mutate();
        if (colorResId != 0) {
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    static final class IconDrawable extends Drawable {
        private final a_2 icon;
        private final float density;
        private final Paint layerPaint = new Paint();

        IconDrawable(a_2 icon, float density) {
            this.icon = icon;
            this.density = density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty() || icon.width <= 0 || icon.height <= 0) {
                return;
            }
            // the icon's own paints draw into a layer that takes the alpha and the tint
            int layer = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, layerPaint);
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / (float) icon.width, bounds.height() / (float) icon.height);
            icon.c(canvas, Looper.myLooper());
            canvas.restoreToCount(layer);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(icon.width * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(icon.height * density);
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
