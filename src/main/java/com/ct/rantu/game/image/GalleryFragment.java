/*
 * Shows a list of images in a full-screen gallery, with an optional enter transition that grows
 * the image out of its spot on the previous page. onCreate reads full-size and thumbnail URL
 * lists, a start index and an optional AnimInfo from the arguments and builds the gallery items;
 * initView then fills the gallery and, when AnimInfo is usable, places a transition image at the
 * source position and posts EnterTransitionRunnable. initView relies on the state onCreate sets
 * (items, hasAnimInfo, startBounds). Saving an image checks write-storage permission first; if the
 * permission must be requested, the file waits in pendingFile until onRequestPermissionsResult.
 */
package com.ct.rantu.game.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.norrirel.uikit.widget.toast.AppToast;
import com.vellatia.commonlibrary.thread.TaskExecutor;
import com.vellatia.commonlibrary.thread.task.TaskMode;
import com.vellatia.commonlibrary.thread.task.TaskPriority;
import com.ct.rantu.R;
import com.ct.rantu.game.image.wight.ImageGalleryView;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;
import com.alralix.export.NGImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends SimpleFragment {

    /**
     * Request code that onRequestPermissionsResult matches, so it only reacts to this fragment's
     * storage request.
     */
    private static final int REQUEST_WRITE_SDCARD = 1000;

    private List<ImageGalleryView.ImageItem> items = new ArrayList<>();
    private int startIndex;

    private Point startPoint;

    /**
     * Set only when AnimInfo has both a non-empty imgUrl and a location; initView runs the
     * transition only when this is set.
     */
    private boolean hasAnimInfo;    // 原页面是否有动画信息

    // 资源类型标识，
    // 1 :表示 提供了thumb
    // 2 :表示 提供了原图
    // 3 :表示 都提供了
    private int sourceFlags = 0x00000000;

    AnimInfo animInfo;

    NGImageView transitionImage;

    ImageGalleryView galleryView;

    /**
     * Window position and size of the source image, built from AnimInfo; non-null only when
     * hasAnimInfo is true.
     */
    ImageBounds startBounds;

    /**
     * Target position and size for the transition, filled by computeEndBounds.
     */
    ImageBounds endBounds;

    View coverView;
    /**
     * File held while the permission dialog is open, so the result callback can save it
     * afterwards.
     */
    File pendingFile;

    @Override
    public final Class getPageClass() {
        return null;
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        Bundle bundle = getBundleArguments();
        // Without arguments there is nothing to show, so the page closes itself before any field
        // is set.
        if (bundle == null) {
            goBack();
            return;
        }
        // 设置动画信息
        animInfo = bundle.getParcelable("anim_info");

        List<String> imgUrls = bundle.getStringArrayList("urls");
        List<String> thumbs = bundle.getStringArrayList("thumbs");

        // 初始索引
        startIndex = bundle.getInt("index");

        // Bit 2 marks full-size URLs and bit 1 marks thumbnails, so both lists give 3 and neither
        // gives 0; in case 0 items stays an empty list.
        sourceFlags |= imgUrls != null ? 2 : 0;
        sourceFlags |= thumbs != null ? 1 : 0;

        switch (sourceFlags) {
            case 1://1
                items = ImageGalleryView.ImageItem.fromUrls(thumbs);
                break;
            case 2://2
                items = ImageGalleryView.ImageItem.fromUrls(imgUrls);
                break;
            case 3://1||2
                // 索引1 索引2 顺序一致
                items = new ArrayList<>();
                // Thumbnails are paired with URLs by index only when both lists are non-empty and
                // the same size; with 3 URLs and 2 thumbnails, for example, items stays empty.
                if (imgUrls != null && thumbs != null && imgUrls.size() != 0 && imgUrls.size() == thumbs.size()) {
                    final int count = imgUrls.size();
                    for (int i = 0; i < count; i++) {
                        String url = imgUrls.get(i);
                        String thumbUrl = thumbs.get(i);
                        items.add(new ImageGalleryView.ImageItem(url, thumbUrl));
                    }
                }
                break;
            default:
                // 没数据
        }

        if (animInfo != null) {
            // Without an image URL and a location there is nothing to animate from, so the gallery
            // appears directly.
            if (!TextUtils.isEmpty(animInfo.imgUrl) && animInfo.location != null) {
                startPoint = animInfo.location;
                hasAnimInfo = true;
                startBounds = new ImageBounds(startPoint.x, startPoint.y, animInfo.width, animInfo.height);
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.bm_fragment_gallery;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        if (requestCode == REQUEST_WRITE_SDCARD) {
            // An empty result array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(pendingFile);
            } else {
                AppToast.makeText(getContext(), "没有访问SD卡的权限，无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    final void saveImage(final File file) {
        if (file != null) {
            // Writing the file runs as a background task; a null file is ignored.
            TaskExecutor.execute(new SaveImageTask(this, TaskMode.BACKGROUND, TaskPriority.NORMAL, file));
        }
    }

    @Override
    public final void initView() {
        galleryView = findViewById(R.id.gallery_view);
        transitionImage = findViewById(R.id.transition_image);
        coverView = findViewById(R.id.cover_content);

        galleryView.setImageData(this.items, this.startIndex);

        galleryView.setOnItemClickListener(new GalleryItemClickListener(this));

        if (hasAnimInfo) {
            // The gallery stays invisible until showGallery restores its alpha after the
            // transition.
            galleryView.setAlpha(0f);

            // If a view or AnimInfo is missing, the gallery is made visible again at once and no
            // transition runs.
            if (transitionImage == null || transitionImage.getLayoutParams() == null || animInfo == null) {
                if (galleryView != null) {
                    galleryView.setAlpha(1f);
                }
                return;
            }
            // The transition image gets the source image's exact size and window position, so it
            // first covers the spot it came from.
            transitionImage.getLayoutParams().width = animInfo.width;
            transitionImage.getLayoutParams().height = animInfo.height;
            transitionImage.setX(startBounds.left);
            transitionImage.setY(startBounds.top);
            transitionImage.setImageURL(animInfo.imgUrl);
            ((ViewGroup) rootView).post(new EnterTransitionRunnable(this));
        }
    }

    // 按容器尺寸等比缩放图片，计算动画结束时的位置和大小
    void computeEndBounds(int containerWidth, int containerHeight, View container) {
        int imageWidth = animInfo.width;
        int imageHeight = animInfo.height;
        // Example: a 1080x1920 container and a 200x100 image give scaleX 5.4 and scaleY 19.2; the
        // smaller scale 5.4 makes the image 1080x540, so left is 0 and top is location[1] plus
        // 690.
        float scaleX = containerWidth * 1.0f / imageWidth;
        float scaleY = containerHeight * 1.0f / imageHeight;
        float scale = Math.min(scaleX, scaleY);
        float scaledWidth = imageWidth * scale;
        float scaledHeight = scale * imageHeight;
        int[] location = new int[2];
        // Only the vertical window offset location[1] is added; left is measured from zero.
        container.getLocationInWindow(location);
        float left;
        float top;
        if (scaleX < scaleY) {
            // 宽度撑满，垂直居中
            left = 0f;
            top = location[1] + (containerHeight - scaledHeight) / 2f;
        } else {
            // 高度撑满，水平居中
            left = (containerWidth - scaledWidth) / 2f;
            top = location[1];
        }
        // Sizes and offsets are cut to whole pixels.
        endBounds = new ImageBounds((int) left, (int) top, (int) scaledWidth, (int) scaledHeight);
    }

    // 过渡动画结束，显示图片列表
    void showGallery() {
        // Once the transition ends, the gallery runs its own enter animation, and the transition
        // image and cover are removed from layout.
        galleryView.setAlpha(1f);
        galleryView.enterAnimator.start();
        transitionImage.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    // 有写SD卡权限时直接保存，否则先申请权限
    void requestSaveImage(File file) {
        // When the permission is missing, the file is saved later by onRequestPermissionsResult,
        // and only if the user grants it.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingFile = file;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_SDCARD);
        } else {
            saveImage(file);
        }
    }

    /**
     * Mutable holder for a rectangle in window pixels: the left and top corner plus width and
     * height.
     */
    public static final class ImageBounds {
        public int left, top;
        public int width;
        public int height;

        public ImageBounds() {
        }

        public ImageBounds(int l, int t, int w, int h) {
            left = l;
            top = t;
            width = w;
            height = h;
        }
    }
}
