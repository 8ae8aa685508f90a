/*
 * Hosts the full-screen gallery for game images and implements the detail View. initView reads the
 * bundle arguments and builds the image list from "game_imgs", or from "urls" when that is
 * missing. It picks a paged data source when "ucid" is positive and hands everything to the
 * presenter's start. Listener classes for the gallery, toolbar and info panel route user actions
 * back here. ImageTransition, with the enter and exit views, animates opening and closing between
 * an image's source position from "anim_info_list" and the gallery. Storage permission is
 * requested here and reported through a single pending callback.
 */
package com.ct.rantu.game.image.detail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norrirel.mvp.core.IPresenter;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.norrirel.uikit.widget.toast.NGToast;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.data.GameImageDataSource;
import com.ct.rantu.game.image.wight.ImageGalleryView;
import com.ct.rantu.platformadapter.gundam.PageAlias;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;
import com.alralix.export.NGImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏图片详情页 - 相册模式
 */
@PageAlias("ckdt")
public class GameImageGalleryFragment
        extends SimpleFragment
        implements GameImageDetailContract.View {

    /**
     * Matched in onRequestPermissionsResult, so results for other requests are ignored.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1000;

    /**
     * Set only while a permission request is pending, and cleared once its result arrives.
     */
    private GameImageDetailContract.RequestPermissionCallback permissionCallback;

    IGameImageView gameImageView;

    /**
     * ImageTransition is built with the enter view; exit swaps in exitAnimationView.
     */
    private NGImageView enterAnimationView;
    NGImageView exitAnimationView;

    View imageInfoContainer;
    ImageGalleryView galleryView;

    ImageTransition imageAnimator;
    GameImageDataSource dataSource;

    GameImageDetailContract.Presenter presenter;

    /**
     * 转场开始：显示动画视图并隐藏相册
     */
    static void startTransition(GameImageGalleryFragment fragment) {
        fragment.imageAnimator.show();
        fragment.galleryView.setVisibility(View.GONE);
    }

    /**
     * 转场结束：恢复相册并隐藏动画视图
     */
    static void finishTransition(GameImageGalleryFragment fragment) {
        // Restores the alpha that playEnterAnimation set to 0.
        fragment.galleryView.setAlpha(1.0f);
        fragment.imageAnimator.hide();
    }

    @Override
    public final Class getPresenterClass() {
        return null;
    }

    @Override
    public IPresenter createPresenter() {
        // The presenter is kept in a field because initView calls it directly.
        return presenter = new GameImageDetailPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_game_image_detail;
    }

    final int getGameId() {
        // A missing "game_id" reads as 0 from the Bundle.
        return getBundleArguments().getInt("game_id");
    }

    @Override
    public final void initToolbar() {
        super.initToolbar();
        toolbar.setBgAlpha(0.0f);
        toolbar.hideDivider();
        toolbar.setLeftSlot1(R.raw.r2_arrow_down_white);
        toolbar.setActionListener(new GalleryToolbarListener(this));
        toolbar.setDrawableColor(ContextCompat.getColor(getContext(), R.color.picture_icon_light));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void initView() {

        imageInfoContainer = findViewById(R.id.rv_image_info_container);
        enterAnimationView = findViewById(R.id.enter_animation_view);
        exitAnimationView = findViewById(R.id.exit_animation_view);
        galleryView = findViewById(R.id.gallery_view);
        galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
        galleryView.addOnPageChangeListener(new GalleryPageChangeListener(this));
        galleryView.setOnDragListener(new GalleryDragListener(this));

        boolean showGameImgState = getBundleArguments().getBoolean("show_game_img_state");
        // gameImageView must exist before presenter.start, which calls getGameImageView().hide()
        // through loadGameImageDetail.
        gameImageView = new GameImageItemView(findViewById(R.id.fl_game_image_item_container), toolbar, showGameImgState);
        gameImageView.setListener(new GameImageViewActions(this));

        imageAnimator = new ImageTransition(enterAnimationView, findViewById(R.id.v_image_bg));

        int gameId = getGameId();
        int index = getBundleArguments().getInt("index");
        // Keys are gallery positions. The entry for the opening index drives the enter animation,
        // and the entry for the current page drives the exit.
        HashMap<Integer, AnimInfo> animInfoList = (HashMap<Integer, AnimInfo>) getBundleArguments().getSerializable("anim_info_list");
        List<GameImage> gameImgs = getBundleArguments().getParcelableArrayList("game_imgs");
        // Without parcelled GameImages the list is built from "urls". In effect each URL becomes
        // an item whose two fields are both that URL, and missing or empty urls give no items.
        if (gameImgs == null) {
            List<ImageGalleryView.ImageItem> items;
            List<String> urls = getBundleArguments().getStringArrayList("urls");
            if (urls != null && urls.size() > 0 && (urls == null || urls.size() == 0)) {
                items = ImageGalleryView.ImageItem.fromUrls(urls);
            } else if (urls != null && urls.size() != 0 || urls == null || urls.size() <= 0) {
                items = new ArrayList<>();
                if (urls != null && urls != null && urls.size() != 0 && urls.size() == urls.size()) {
                    int size = urls.size();
                    for (int i = 0; i < size; i++) {
                        items.add(new ImageGalleryView.ImageItem(urls.get(i), urls.get(i)));
                    }
                }
            } else {
                items = ImageGalleryView.ImageItem.fromUrls(urls);
            }

            gameImgs = GalleryImageConverter.toGameImages(gameId, items);
        }

        // A missing "ucid" reads as 0 and selects the plain data source.
        long ucid = getBundleArguments().getLong("ucid");
        // ucid > 0 时使用分页加载的用户相册数据源
        if (ucid > 0) {
            dataSource = presenter.generateImgDataSource(ucid, gameId, gameImgs);
        } else {
            dataSource = new GameImageDataSource(gameImgs);
        }

        dataSource.registerImageObserver(new DataSourceChangeListener(this));

        // animInfo is null when no map was passed, and playEnterAnimation then skips the
        // animation.
        presenter.start(gameId, dataSource, index,
                animInfoList != null ? animInfoList.get(index) : null);
    }

    @Override
    public IGameImageView getGameImageView() {
        return gameImageView;
    }

    /**
     * 所有相册元素
     */
    @Override
    public void showGameImages(List<GameImage> gameImages, int showIndex) {
        galleryView.setImageData(GalleryImageConverter.toGalleryItems(gameImages), showIndex);
    }

    @Override
    public void requestWriteExternalStoragePermission(GameImageDetailContract.RequestPermissionCallback callback) {
        // If the permission is already granted, the callback runs at once and nothing is stored.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            this.permissionCallback = callback;
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionCallback != null) {
            if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION) {
                // An empty grantResults array, as when the request is interrupted, counts as
                // failure.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onSuccess();
                } else {
                    permissionCallback.onFailure();
                }
                // Cleared so a later result cannot fire the same callback twice.
                permissionCallback = null;
            }
        }
    }

    @Override
    public void showSaveImageTips(boolean saveSuccess, String message) {
        NGToast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 退出大图相册页
     */
    @SuppressWarnings("unchecked")
    @Override
    public void exit(final float offsetX, final float offsetY) {
        final HashMap<Integer, AnimInfo> animInfoMap = (HashMap<Integer, AnimInfo>) getBundleArguments()
                .getSerializable("anim_info_list");
        // The current page index selects the AnimInfo, so closing on page 3 animates toward the
        // source of image 3.
        final int currentItem = galleryView.viewPager.getCurrentItem();
        if (animInfoMap != null && animInfoMap.get(currentItem) != null) {
            final AnimInfo animInfo = animInfoMap.get(currentItem);
            // Without an image URL or a location there is no target to animate to, so the page
            // closes directly.
            if (TextUtils.isEmpty(animInfo.imgUrl) || animInfo.location == null) {
                goBack();
            } else {
                // The exit view replaces the enter view in imageAnimator, and the created animator
                // is played backwards over 300 ms with ExitAnimatorListener attached.
                imageAnimator.imageView = exitAnimationView;
                imageAnimator.createAnimator(animInfo, offsetX, offsetY,
                        galleryView.getCurrentImageView(), galleryView.getCurrentScale(), null,
                        new ExitAnimatorListener(this))
                        .setDuration(300L).reverse();
            }
        } else {
            goBack();
        }
    }

    @Override
    public void showToast(String message) {
        NGToast.show(message);
    }

    /**
     * 播放打开动画
     */
    @Override
    public void playEnterAnimation(AnimInfo animInfo) {
        // The gallery is made transparent at once, so it stays hidden until finishTransition
        // restores it. The animation itself is posted to run on a later pass of the UI thread.
        if (animInfo != null && !TextUtils.isEmpty(animInfo.imgUrl) && animInfo.location != null) {
            galleryView.setAlpha(0);
            rootView.post(new EnterAnimationRunnable(this, animInfo));
        }
    }

}
