/*
 * Keeps the data source's current position in step with the pager and asks the presenter to load
 * details for each newly selected page. Scroll progress and scroll state changes are ignored.
 */
package com.ct.rantu.game.image.detail;

import android.support.v4.view.ViewPager;

import com.ct.rantu.game.image.data.GameImageDataSource;

final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final GameImageGalleryFragment fragment;

    GalleryPageChangeListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // DO NOTHING
    }

    @Override
    public final void onPageSelected(int position) {
        if (fragment.dataSource != null) {
            GameImageDataSource source = fragment.dataSource;
            // Positions outside 0 to count-1 are not stored and notify no one. With 5 images,
            // position 5 is rejected.
            if (position >= 0 && position <= source.getCount() - 1) {
                source.position = position;
                if (source.selectChangeListener != null) {
                    source.selectChangeListener.onSelectChange(source.position);
                }
            }
        }
        // Runs even when dataSource is null or the position was rejected, so the presenter sees
        // every selected position.
        fragment.presenter.loadGameImageDetail(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // DO NOTHING
    }
}
