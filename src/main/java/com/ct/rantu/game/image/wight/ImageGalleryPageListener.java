/*
 * Page change listener that ImageGalleryView.init adds to its pager, holding a reference to that
 * gallery; callers add their own listeners through addOnPageChangeListener.
 */
package com.ct.rantu.game.image.wight;

import android.support.v4.view.ViewPager;

// 图片翻页监听，各回调均为空实现
final class ImageGalleryPageListener implements ViewPager.OnPageChangeListener {
    final ImageGalleryView gallery;

    ImageGalleryPageListener(ImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
