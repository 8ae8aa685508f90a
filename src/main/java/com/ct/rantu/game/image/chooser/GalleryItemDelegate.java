/*
 * Builds each gallery page for ImageGalleryFragment. It inflates gallery_item, sizes the zoomable
 * image view to viewSize and loads the image at that position in the fragment's imageList. The
 * page's check box is tagged with its position, bound through the fragment for that path, and
 * given a GalleryCheckListener so that user toggles reach the fragment's selection.
 */
package com.ct.rantu.game.image.chooser;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.norrirel.uikit.widget.imagezoom.ImageViewTouch;
import com.ct.rantu.R;
import com.ct.rantu.game.image.wight.ImageGalleryView;
import com.ct.rantu.game.image.wight.LottieCheckBox;
import com.ct.rantu.libraries.image.ImageUrlHelper;

class GalleryItemDelegate implements ImageGalleryView.ItemDelegate {
    final Point viewSize;
    final ImageGalleryFragment fragment;

    GalleryItemDelegate(ImageGalleryFragment fragment, Point viewSize) {
        this.fragment = fragment;
        this.viewSize = viewSize;
    }

    @Override
    public final int getImageViewTouchId() {
        // This is the id the gallery uses to find the zoomable view in each page.
        return R.id.imageviewtouch;
    }

    @Override
    public final View getNextItem(ViewGroup parent, int position) {
        // A new view is inflated on every call with no parent, and the parent argument is not
        // used.
        View view = View.inflate(fragment.getContext(), R.layout.gallery_item, null);
        ImageViewTouch imageView = view.findViewById(R.id.imageviewtouch);

        imageView.getLayoutParams().width = viewSize.x;
        imageView.getLayoutParams().height = viewSize.y;

        String item = fragment.imageList.get(position);
        imageView.setImageURL(ImageUrlHelper.INSTANCE.toImageUrl(item));

        LottieCheckBox checkBox = view.findViewById(R.id.image_check);
        checkBox.setTag(position);
        // bindCheckBox runs before the listener is attached, so any state it sets is not seen by a
        // GalleryCheckListener.
        fragment.bindCheckBox(checkBox, item);

        checkBox.setOnCheckedChangeListener(new GalleryCheckListener(this, item));

        return view;
    }
}
