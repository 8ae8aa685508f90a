// Stand-in for the UI kit's view pager: a support ViewPager whose paging by swipe can be turned off.
package com.norrirel.uikit.widget.compat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NGViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public NGViewPager(Context context) {
        super(context);
    }

    public NGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
