/*
 * Gallery page that shows image URLs from its arguments, marks the ones present in a shared
 * selection, and animates in from and back to a thumbnail. The selection comes synchronously from
 * the framework through the msg_get_img_select_cache message in onCreate and again in onReturn,
 * after which the check boxes and the next button are refreshed. initView builds the gallery,
 * then, if animation info exists for the starting page, hides the gallery and posts the enter
 * animation; exit chooses between the reversed animation and a plain goBack.
 */
package com.ct.rantu.game.image.chooser;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.elravo.svg.SvgDrawableUtil;

import com.norrirel.uikit.tool.ScreenUtil;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.R;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.detail.ImageTransition;
import com.ct.rantu.game.image.wight.ImageGalleryView;
import com.ct.rantu.game.image.wight.LottieCheckBox;
import com.ct.rantu.game.image.wight.PictureToolBar;
import com.ct.rantu.libraries.image.ImageUrlConverter;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;
import com.alralix.export.NGImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGalleryFragment extends SimpleFragment {

    /**
     * Created in initView with enterAnimationView as its image view; exit swaps that view for
     * exitAnimationView before running the reversed animator.
     */
    ImageTransition imageAnimator;

    private NGImageView enterAnimationView;
    NGImageView exitAnimationView;

    ImageGalleryView galleryView;
    private PictureToolBar toolBar;

    int gameId;
    ArrayList<String> imageList;

    /**
     * After onCreate a missing cache is replaced by an empty SelectState, so updateNextButton in
     * initView can read selectItems.
     */
    SelectState selectCache;

    // Shows the transition view in place of the gallery
    void showAnimationView() {
        imageAnimator.show();
        galleryView.setVisibility(View.GONE);
    }

    // Shows the gallery again and hides the transition view
    void hideAnimationView() {
        galleryView.setAlpha(1.0f);
        imageAnimator.hide();
    }

    @Override
    public final Class getPageClass() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image_detail;
    }

    @Override
    public final int getFeature() {
        return 8;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectCache = (SelectState) FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_get_img_select_cache").getSerializable("game_select_cache");
        if (selectCache == null) {
            selectCache = new SelectState();
        }
    }

    @Override
    public final void onReturn() {
        super.onReturn();

        // Unlike onCreate, a missing cache here closes the page instead of starting empty;
        // otherwise selection changes made elsewhere are shown again.
        selectCache = (SelectState) FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_get_img_select_cache").getSerializable("game_select_cache");
        if (selectCache == null) {
            goBack();
        } else {
            syncCheckBoxes();
            updateNextButton();
        }
    }

    @Override
    public final void initToolbar() {
        toolBar = findViewById(R.id.page_toolbar);
        toolBar.setBgAlpha(0.9f);
        toolBar.setLeftIconVisible(true);
        toolBar.setLeftIcon(SvgDrawableUtil.getTintedDrawable(getContext(), R.raw.r2_arrow_down_white, R.color.album_arrow_tint));
        toolBar.setLeftTextVisible(false);
        toolBar.showRightBtn1();
        toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next));
        toolBar.setActionListener(new GalleryToolbarListener(this));
    }

    @Override
    public final void initView() {
        gameId = getBundleArguments().getInt("game_id");
        imageList = getBundleArguments().getStringArrayList("image_list");
        enterAnimationView = findViewById(R.id.enter_animation_view);
        exitAnimationView = findViewById(R.id.exit_animation_view);
        galleryView = findViewById(R.id.gallery_view);
        galleryView.addOnPageChangeListener(new GalleryPageListener(this));
        // With no image_list the gallery gets no data, item delegate or click listener, yet the
        // animator and the next button are still set up.
        if (imageList != null) {
            List<ImageGalleryView.ImageItem> imageItemList = new ArrayList<>();
            Point windowSize = ScreenUtil.getScreenSize(getContext());
            for (int i = 0; i < imageList.size(); i++) {
                String url = ImageUrlConverter.INSTANCE.convertUrl(imageList.get(i));
                // The converted URL fills both ImageItem arguments.
                imageItemList.add(new ImageGalleryView.ImageItem(url, url));
            }

            // Bundle.getInt returns 0 when the key is missing, so the gallery then starts at the
            // first image.
            int startIndex = getBundleArguments().getInt("index");
            galleryView.setImageData(imageItemList, startIndex);
            galleryView.setItemDelegate(new GalleryItemDelegate(this, windowSize));
            galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
        }
        galleryView.setDragActionEnable(false);
        imageAnimator = new ImageTransition(enterAnimationView,
            findViewById(R.id.v_image_bg),
            true);
        int selectedIndex = getBundleArguments().getInt("index");
        // anim_info_list is keyed by page index. An entry animates only with a non-empty imgUrl
        // and a non-null location.
        HashMap<Integer, AnimInfo> animInfoList = (HashMap) getBundleArguments().getSerializable("anim_info_list");
        if (animInfoList != null) {
            AnimInfo info = animInfoList.get(selectedIndex);
            if (info != null && !TextUtils.isEmpty(info.imgUrl)
                && info.location != null) {
                ViewGroup rootView = (ViewGroup) super.rootView;
                // The gallery is made transparent so only the transition view shows;
                // hideAnimationView sets alpha back to 1.
                galleryView.setAlpha(0.0f);
                // post queues the runnable on the root view's message queue, so the animation
                // starts after initView returns rather than during it.
                rootView.post(new AnimStartRunnable(this, info));
            }
        }

        updateNextButton();
        configureWindow(false, true);
    }

    protected final void updateNextButton() {
        // Example: with 3 selected items the button is enabled and shows text_next_count formatted
        // with 3; with 0 it is disabled and shows text_next.
        int imageCount = selectCache.selectItems.getSize();
        if (imageCount > 0) {
            toolBar.setRightBtn1Enable(true);
            toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next_count, new Object[]{Integer.valueOf(imageCount)}));
        } else {
            toolBar.setRightBtn1Enable(false);
            toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next));
        }
        toolBar.setRightBtn1Enable(imageCount > 0);
    }

    protected final void syncCheckBoxes() {
        for (int i = 0; i < imageList.size(); i++) {
            // findViewWithTag compares tags with equals, so it finds only page views tagged with
            // the Integer index; pages without a view give null, which bindCheckBox skips.
            LottieCheckBox checkBox = galleryView.findViewWithTag(i);
            String path = imageList.get(i);
            bindCheckBox(checkBox, path);
        }
    }

    final void bindCheckBox(LottieCheckBox checkBox, String path) {
        if (checkBox != null) {
            // The shown number is the selection index plus one, so the path at selection position
            // 0 shows "1".
            int index = selectCache.selectItems.indexOfItem(path);
            if (index >= 0) {
                checkBox.setChecked(true);
                checkBox.setText(String.valueOf(index + 1));
            } else {
                checkBox.setChecked(false);
                checkBox.setText("");
            }
        }
    }

    /**
     * Animates back to the thumbnail only when the current page has anim info with imgUrl and location.
     * Otherwise it leaves directly.
     */
    public final void exit(float offsetX, float offsetY) {
        HashMap<Integer, AnimInfo> animInfoList = (HashMap) getBundleArguments().getSerializable("anim_info_list");
        // The animation info is looked up by the page shown now, not the page the gallery opened
        // on.
        int selectedItem = galleryView.viewPager.getCurrentItem();
        if (animInfoList != null && animInfoList.get(selectedItem) != null) {
            AnimInfo selectedInfo = animInfoList.get(selectedItem);

            if (!TextUtils.isEmpty(selectedInfo.imgUrl)
                && selectedInfo.location != null) {
                // Switches the animator to the exit view, then builds it from the drag offsets,
                // the current image view and its scale, and plays it with reverse.
                imageAnimator.imageView = exitAnimationView;
                imageAnimator.createAnimator(selectedInfo, offsetX, offsetY, galleryView.getCurrentImageView(), galleryView.getCurrentScale(), null,
                    new GalleryOpenAnimListener(this)).reverse();
            } else {
                goBack();
            }
        } else {
            goBack();
        }
    }
}
