/*
 * Page-change listener for the gallery whose three callbacks are all empty, so scrolls, page
 * selections and state changes do nothing here.
 */
package com.ct.rantu.game.image.chooser;

import android.support.v4.view.ViewPager;

class GalleryPageListener implements ViewPager.OnPageChangeListener {
    final ImageGalleryFragment fragment;

    GalleryPageListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public final void onPageSelected(int position) {

    }

    public final void onPageScrollStateChanged(int state) {
    }
}
