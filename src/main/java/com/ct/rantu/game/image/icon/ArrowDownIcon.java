/*
 * Describes a 48 by 48 icon drawn as one open stroked path: c takes a Canvas and a Looper, builds
 * a stroke paint colored arm[0] with round caps and joins, builds one path from fixed coordinates
 * inside the 48 by 48 box and draws it.
 */
package com.ct.rantu.game.image.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;

import cn.elravo.svg.a_2;

public final class ArrowDownIcon extends a_2 {

    public ArrowDownIcon() {
        this.type = 0;
        this.width = 48;
        this.height = 48;
        this.aru = 0;
        this.arm = new int[]{0xFFFFFFFF};
    }

    @Override
    public final void c(Object... params) {
        // params must hold a Canvas at index 0 and a Looper at index 1; other types fail with
        // ClassCastException and fewer entries with ArrayIndexOutOfBoundsException.
        Canvas canvas = (Canvas) params[0];
        Looper looper = (Looper) params[1];
        Paint paint = this.a(looper);
        paint.setFlags(389);
        paint.setStyle(Paint.Style.STROKE);
        Paint strokePaint = path0Paint(paint, looper);
        Path path = this.b(looper);
        this.a(path, 41.0F, 15.0F);
        this.b(path, 24.7F, 32.7F);
        this.a(path, 24.4F, 33.1F, 23.7F, 33.1F, 23.3F, 32.7F);
        this.b(path, 23.3F, 32.7F);
        this.b(path, 7.0F, 15.0F);
        canvas.drawPath(path, strokePaint);
        this.d(looper);
    }

    private Paint path0Paint(Paint base, Looper looper) {
        Paint paint = this.a(looper, base);
        paint.setColor(this.arm[0]);
        this.a(paint, 4.0F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }
}
