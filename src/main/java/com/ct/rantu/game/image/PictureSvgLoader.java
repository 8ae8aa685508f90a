/*
 * Supplies a_2 icon objects by raw resource id, building them on first request and caching them
 * per loader instance.
 */
package com.ct.rantu.game.image;

import android.util.SparseArray;

import cn.elravo.svg.ISVGLoader;
import cn.elravo.svg.a_2;

import com.ct.rantu.R;
import com.ct.rantu.game.image.icon.ArrowDownIcon;
import com.ct.rantu.game.image.icon.CancelIcon;

public final class PictureSvgLoader implements ISVGLoader {
    private final SparseArray<a_2> iconCache = new SparseArray<>();

    /**
     * Only the two listed raw ids produce an icon; any other code yields null.
     */
    public final a_2 loadCode(int code) {
        a_2 result = null;
        switch (code) {
            case R.raw.r2_arrow_down_white:
                result = new ArrowDownIcon();
                break;
            case R.raw.r2_picture_cancel:
                result = new CancelIcon();
                break;
        }
        return result;
    }

    @Override
    public final a_2 get(int code) {
        a_2 result;
        // indexOfKey is used instead of a null check, so a null from loadCode is cached too and an
        // unknown code is not passed to loadCode again on later calls.
        if (this.iconCache.indexOfKey(code) >= 0) {
            result = this.iconCache.get(code);
        } else {
            this.iconCache.put(code, loadCode(code));
            result = this.iconCache.get(code);
        }
        return result;
    }
}
