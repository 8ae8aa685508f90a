/*
 * Appends images reported by the data source to the fragment's gallery. Each change converts the
 * incoming images to gallery items and adds them after the items already shown. It then asks the
 * pager adapter, if one is set, to redraw.
 */
package com.ct.rantu.game.image.detail;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.GameImageDataSource;
import com.ct.rantu.game.image.wight.ImageGalleryView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 类描述：数据源变化监听器，将新增的图片追加到画廊中展示
 */
final class DataSourceChangeListener extends GameImageDataSource.SimpleImageDataObserver {
    final GameImageGalleryFragment fragment;

    DataSourceChangeListener(GameImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Collection<? extends GameImage> images) {
        ImageGalleryView galleryView = this.fragment.galleryView;
        // The collection is copied into a list because the converter takes a List. Null entries
        // are skipped there, so items can be shorter than images.
        List<ImageGalleryView.ImageItem> items = GalleryImageConverter.toGalleryItems(new ArrayList<>(images));
        // An empty result adds nothing and skips the adapter refresh.
        if (items.size() != 0) {
            galleryView.imageItems.addAll(items);
            if (galleryView.pagerAdapter != null) {
                galleryView.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
