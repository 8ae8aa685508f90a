/*
 * Reacts to LocalAlbumFragment's image grid. A check change reads the selection size and uses it
 * to update the next button and the toolbar's right button. An item click saves the selection and
 * builds an AnimInfo for the grid's tagged child cells. Each AnimInfo holds the cell's window
 * position, measured size, image URL and, where a drawable exists, the scales that take the cell
 * to full screen. The click then starts ImageGalleryFragment with the image list, the clicked
 * index, the game id and these AnimInfos keyed by data position, and sets pendingRefresh on the
 * fragment.
 */
package com.ct.rantu.game.image.chooser;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.norrirel.uikit.tool.ScreenUtil;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.game.image.wight.ItemViewHolder;
import com.ct.rantu.libraries.image.ImageUrlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AlbumChoiceListener implements MultiImageChooser.OnMultiChoiceListener {
    final LocalAlbumFragment fragment;

    AlbumChoiceListener(LocalAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckChanged(int index, boolean checked) {
        int selectedSize = fragment.imageChooser.selectedItems.getSize();
        fragment.updateNextButtonState(selectedSize);
        // The right button is enabled only while at least one image is selected, so it is disabled
        // at zero.
        fragment.toolBar.setRightBtn1Enable(selectedSize > 0);
    }

    @Override
    public final void onItemClick(int index, View view, ViewGroup grid) {
        LocalAlbumFragment.saveSelection(fragment.imageChooser.getSelectedItems());

        List<String> dataList = fragment.imageChooser.getDataList();

        Point windowSize = ScreenUtil.getScreenSize(grid.getContext());

        HashMap<Integer, AnimInfo> animInfos = new HashMap<>();

        // Only the grid's current children are walked, so entries exist just for cells on screen.
        // Keys are viewHolder.position, the data index, not the child index.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            ItemViewHolder viewHolder = (ItemViewHolder) item.getTag();

            if (viewHolder != null) {
                int[] offset = new int[2];
                // Window coordinates are used, not coordinates relative to the grid, so each
                // entry's location is a point on the window.
                item.getLocationInWindow(offset);

                Point point = new Point(offset[0], offset[1]);
                AnimInfo animInfo = new AnimInfo();
                animInfo.location = point;
                String originUrl = dataList.get(viewHolder.position);
                animInfo.imgUrl = ImageUrlHelper.INSTANCE.toImageUrl(originUrl);
                animInfo.width = item.getMeasuredWidth();
                animInfo.height = item.getMeasuredHeight();

                if (item instanceof ViewGroup) {
                    ImageView imageView = ItemViewHolder.findImageView((ViewGroup) item);

                    if (imageView == null) {
                        // A ViewGroup cell with no ImageView gets no entry at all. A cell that is
                        // not a ViewGroup still gets an entry, but without scales.
                        continue;
                    }

                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null) {
                        int drawableWidth = drawable.getIntrinsicWidth();
                        int drawableHeight = drawable.getIntrinsicHeight();

                        int measuredWidth = animInfo.width;
                        int measuredHeight = animInfo.height;
                        int frameWidth;
                        int frameHeight;

                        // This finds the frame the drawable would take if scaled to cover the
                        // cell. For example, a 200x100 drawable (ratio 2.0) in a 100x100 cell
                        // (ratio 1.0) keeps the cell height of 100 and widens the frame to 200.
                        if (((float) drawableWidth) * 1.0f / ((float) drawableHeight) > ((float) measuredWidth) * 1.0f / ((float) measuredHeight)) {
                            frameHeight = measuredHeight;
                            frameWidth = (frameHeight * drawableWidth) / drawableHeight;
                        } else {
                            frameWidth = measuredWidth;
                            frameHeight = (frameWidth * drawableHeight) / drawableWidth;
                        }

                        // Example: on a 1080x1920 screen with a 200x100 frame, widthScale is 5.4
                        // and heightScale is 19.2. The smaller factor wins, so the image fits the
                        // screen.
                        float widthScale = (((float) windowSize.x) * 1.0f) / ((float) frameWidth);
                        float heightScale = (((float) windowSize.y) * 1.0f) / ((float) frameHeight);

                        // Both scales are relative to the cell's measured size, not the frame's.
                        // In the example, the else branch gives widthScale 1080/100 = 10.8 and
                        // heightScale 100*5.4/100 = 5.4.
                        if (widthScale > heightScale) {
                            animInfo.widthScale = (((float) frameWidth) * heightScale) / ((float) animInfo.width);
                            animInfo.heightScale = (((float) windowSize.y) * 1.0f) / ((float) animInfo.height);
                        } else {
                            animInfo.widthScale = (((float) windowSize.x) * 1.0f) / ((float) animInfo.width);
                            animInfo.heightScale = (((float) frameHeight) * widthScale) / ((float) animInfo.height);
                        }
                    }
                }

                animInfos.put(viewHolder.position, animInfo);
            }
        }

        // The data list is copied into a new ArrayList for the bundle.
        Bundle bundle = new BundleBuilder()
                .putStringArrayList("image_list", new ArrayList<>(fragment.imageChooser.getDataList()))
                .putInt("index", index)
                .putInt("game_id", fragment.gameId)
                .putSerializable("anim_info_list", animInfos).bundle;
        FrameworkFacade.getInstance().getEnvironment().startFragment(ImageGalleryFragment.class.getName(), bundle, false, 3);
        fragment.pendingRefresh = true;
    }
}
