// Stand-in for the SVG library's icon base: an icon of width x height units draws its paths onto
// the Canvas given to c(canvas, looper), with paints and paths that these helpers make; d(looper)
// ends the drawing. Scale the canvas to draw it at another size.
package cn.elravo.svg;

import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

public abstract class a_2 {
    public int type;
    public int width;
    public int height;
    public int aru;
    /** One colour per path, in draw order. */
    public int[] arm;

    /** Draws the icon: params[0] is the Canvas, params[1] the Looper of the drawing thread. */
    public abstract void c(Object... params);

    protected Paint a(Looper looper) {
        return new Paint();
    }

    /** A paint that starts as a copy of base. */
    protected Paint a(Looper looper, Paint base) {
        return new Paint(base);
    }

    protected Path b(Looper looper) {
        return new Path();
    }

    protected void a(Path path, float x, float y) {
        path.moveTo(x, y);
    }

    protected void b(Path path, float x, float y) {
        path.lineTo(x, y);
    }

    protected void a(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    protected void a(Paint paint, float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    /** The end of a drawing; nothing is pooled here, so nothing is let go. */
    protected void d(Looper looper) {
    }
}
