/*
 * Describes a 42 by 42 icon drawn in three passes: a filled closed path whose points span the full
 * 0 to 42 box in arm[0], then two stroked paths in arm[1] and arm[2]. c builds separate fill and
 * stroke base paints up front, and the third path reuses the second path's paint object instead of
 * deriving a new one.
 */
package com.ct.rantu.game.image.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import cn.elravo.svg.a_2;

public final class CancelIcon extends a_2 {

    public CancelIcon() {
        this.type = 0;
        this.width = 42;
        this.height = 42;
        this.aru = 0;
        // arm[0] is 0x99000000, black with partial alpha, while arm[1] and arm[2] are opaque
        // white, so both strokes end up the same color.
        this.arm = new int[]{0x99000000, 0xFFFFFFFF, 0xFFFFFFFF};
    }

    @Override
    public final void c(Object... params) {
        Canvas canvas = (Canvas) params[0];
        Looper looper = (Looper) params[1];
        Paint fillBase = this.a(looper);
        fillBase.setFlags(389);
        fillBase.setStyle(Paint.Style.FILL);
        Paint strokeBase = this.a(looper);
        strokeBase.setFlags(389);
        strokeBase.setStyle(Paint.Style.STROKE);
        Paint pathPaint = path0Paint(fillBase, looper);
        Path path = this.b(looper);
        this.a(path, 0.0F, 6.0F);
        this.a(path, 0.0F, 2.7F, 2.7F, 0.0F, 6.0F, 0.0F);
        this.b(path, 36.0F, 0.0F);
        this.a(path, 39.3F, 0.0F, 42.0F, 2.7F, 42.0F, 6.0F);
        this.b(path, 42.0F, 36.0F);
        this.a(path, 42.0F, 39.3F, 39.3F, 42.0F, 36.0F, 42.0F);
        this.b(path, 6.0F, 42.0F);
        this.a(path, 2.7F, 42.0F, 0.0F, 39.3F, 0.0F, 36.0F);
        this.b(path, 0.0F, 6.0F);
        path.close();
        canvas.drawPath(path, pathPaint);
        pathPaint = path1Paint(strokeBase, looper);
        path = this.b(looper);
        this.a(path, 11.7F, 11.7F);
        this.b(path, 30.3F, 30.3F);
        canvas.drawPath(path, pathPaint);
        pathPaint = path2Paint(pathPaint);
        // The endpoints mirror the first segment across x = 21: (11.7, 11.7)-(30.3, 30.3) becomes
        // (30.3, 11.7)-(11.7, 30.3), giving two crossing diagonals centered at (21, 21).
        path = this.b(looper);
        this.a(path, 30.3F, 11.7F);
        this.b(path, 11.7F, 30.3F);
        canvas.drawPath(path, pathPaint);
        this.d(looper);
    }

    private Paint path0Paint(Paint base, Looper looper) {
        Paint paint = this.a(looper, base);
        paint.setColor(this.arm[0]);
        return paint;
    }

    private Paint path1Paint(Paint base, Looper looper) {
        Paint paint = this.a(looper, base);
        paint.setColor(this.arm[1]);
        this.a(paint, 3.0F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    // Reuses the stroke paint of the previous path
    private Paint path2Paint(Paint paint) {
        // Because the passed paint is mutated in place, pathPaint after this call is the same
        // object path1Paint returned.
        paint.setColor(this.arm[2]);
        this.a(paint, 3.0F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }
}
