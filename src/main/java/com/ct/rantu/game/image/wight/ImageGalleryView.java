/*
 * Shows a swipeable, zoomable gallery: setImageData copies ImageItem entries into imageItems and
 * installs a fresh ImagePagerAdapter on the NGViewPager. Its pages are either built by an
 * ItemDelegate or inflated here and loaded by URL. The adapter listens to each page's
 * ImageViewTouch: it turns pager paging off while an image is zoomed, fades the page background as
 * an unzoomed image is dragged vertically, and relays taps, long presses and touch-up offsets to
 * OnItemClickListener. The primary page is tracked in the adapter's imageView, background and
 * scale fields, which getCurrentImageView and getCurrentScale read. onImageLoadFinished loads an
 * item's full url into a page on success; on failure it hides the page's indicator views and shows
 * a toast.
 */
package com.ct.rantu.game.image.wight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrirel.uikit.tool.ViewUtil;
import com.norrirel.uikit.widget.compat.NGViewPager;
import com.norrirel.uikit.widget.imagezoom.ImageViewTouch;
import com.norrirel.uikit.widget.imagezoom.ImageViewTouchBase;
import com.norrirel.uikit.widget.toast.NGToast;
import com.vellatia.commonlibrary.stat.config.StatConfig;
import com.ct.rantu.R;
import com.alralix.export.ImageDisplayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的ImageViewTouch 模块
 */
public class ImageGalleryView extends RelativeLayout {


    /**
     * One gallery entry: when thumbUrl is non-empty the default page loads it first, and url is
     * the full image. Both fields start as empty strings, but the constructor overwrites them with
     * whatever it is given.
     */
    public static final class ImageItem {
        public String url = "";
        public String thumbUrl = "";

        public ImageItem(String url, String thumbUrl) {
            this.url = url;
            this.thumbUrl = thumbUrl;
        }

        /**
         * 从图片链接列表数据生成ImageItem对象列表
         */
        public static List<ImageItem> fromUrls(List<String> data) {
            // Each URL is used as both url and thumbUrl, so the default page path finds no
            // separate full image. Null or empty input gives an empty list.
            ArrayList<ImageItem> result = new ArrayList<>();
            if (data != null && data.size() != 0) {
                for (String url : data) {
                    result.add(new ImageItem(url, url));
                }
            }
            return result;
        }
    }


    /**
     * ImageGalleryView 的适配器
     */
    public final class ImagePagerAdapter extends PagerAdapter implements View.OnLongClickListener,
            ImageViewTouch.ImageScaleListener,
            ImageViewTouch.ImageZoomListener,
            ImageViewTouch.OnImageViewActionUpListener, ImageViewTouch.OnImageViewTouchSingleTapListener, ImageViewTouchBase.OnDrawableScrollListener {

        /**
         * Image view of the page that the pager last reported as primary; it stays null until
         * setPrimaryItem runs.
         */
        public ImageViewTouch imageView;
        final ImageGalleryView gallery = ImageGalleryView.this;
        /**
         * This is not the zoom level but the background opacity factor from 0 to 1.
         * onDrawableScrollChange derives it from the vertical drag, setPrimaryItem resets it to 1,
         * and getCurrentScale returns it.
         */
        public float scale = 1.0f;
        public Drawable background;
        // 背景变为完全透明所需的拖动距离
        private int maxDragDistance;
        /**
         * Options for thumbnail loads in the default page path, with placeholder colour resources
         * and a GalleryRequestOpt; they are built once per adapter.
         */
        private ImageDisplayOptions loaderOptions;

        public ImagePagerAdapter() {
            ImageDisplayOptions.ImageDisplayOptionsBuilder displayOptionsBuilder = new ImageDisplayOptions.ImageDisplayOptionsBuilder();
            displayOptionsBuilder.cacheInMemory = true;
            displayOptionsBuilder.cacheOnDisk = true;
            displayOptionsBuilder.placeholderResId = R.color.gallery_image_placeholder;
            displayOptionsBuilder.loadingResId = R.color.gallery_image_placeholder;
            displayOptionsBuilder.failureResId = R.color.gallery_image_placeholder;
            displayOptionsBuilder.requestOpt = new GalleryRequestOpt(this, ImageGalleryView.this);
            loaderOptions = displayOptionsBuilder.build();

            // Converted to pixels once, at construction. At a density of 2 this is 600 px, so a
            // 150 px vertical drag leaves the background at 0.75 opacity.
            maxDragDistance = ViewUtil.dpToPx(getContext(), 300);
        }

        @Override
        public final int getCount() {
            // Reads the gallery's shared imageItems list, so the count follows setImageData's
            // in-place replacement.
            return imageItems.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            // Each page is its own key, because instantiateItem returns the page view itself.
            return view == o;
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs whenever the pager reports the primary page. It captures that page's
            // ImageViewTouch and background and restores full opacity, so a fade left by dragging
            // one page does not carry over. Each page root, including delegate pages, must have a
            // background drawable.
            View view = (View) object;
            imageView = view.findViewById(R.id.imageviewtouch);
            background = view.getBackground();
            this.scale = 1.0f;
            background.setAlpha((int) (this.scale * 255));
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {

            View itemView;
            ImageViewTouch imageView;
            // With a delegate, the delegate supplies the page view and the id of its
            // ImageViewTouch. No URL is loaded here, so the delegate is responsible for loading.
            if (itemDelegate != null) {
                itemView = itemDelegate.getNextItem(container, position);
                imageView = itemView.findViewById(itemDelegate.getImageViewTouchId());
            } else {
                // 使用默认的加载策略
                ImageItem imageItem = imageItems.get(position);

                // Default path: the page is inflated without being attached and tagged with its
                // ImageItem, and its image view is sized to the full screen. The container adds
                // the page at the end of this method.
                itemView = View.inflate(getContext(), R.layout.image_gallery_item, null);
                itemView.setTag(imageItem);
                imageView = itemView.findViewById(R.id.imageviewtouch);

                imageView.getLayoutParams().width = screenSize.x;
                imageView.getLayoutParams().height = screenSize.y;

                View loadingView = itemView.findViewById(R.id.image_loading_view);
                View errorView = itemView.findViewById(R.id.image_error_view);


                // An empty thumbUrl loads url directly with default options and a progress
                // listener. Otherwise thumbUrl loads first with loaderOptions, and
                // GalleryZoomLoadingListener receives the item, the indicator views and whether a
                // distinct full url exists.
                if (TextUtils.isEmpty(imageItem.thumbUrl)) {
                    if (imageView != null) {
                        imageView.setImageURL(imageItem.url, ImageDisplayOptions.defaultOptions(),
                                new GalleryLoadingListener(ImageGalleryView.this, loadingView, errorView, true),
                                new GalleryProgressListener(ImageGalleryView.this));
                    }
                } else if (!TextUtils.isEmpty(imageItem.thumbUrl) || !TextUtils.isEmpty(imageItem.url)) {
                    // 缩略图与原图地址不同时需要特殊处理
                    boolean hasResizeImageUrl = imageItem.thumbUrl != null
                            && !imageItem.thumbUrl.equals(imageItem.url)
                            && !TextUtils.isEmpty(imageItem.url);
                    if (hasResizeImageUrl) {
                        boolean isValUrl = StatConfig.DEBUG;
                    }


                    // hasResizeImageUrl is true only when thumbUrl and url differ and url is
                    // non-empty. For example, thumbUrl "a" with url "b" gives true, while equal
                    // strings or an empty url give false.
                    imageView.setImageURL(imageItem.thumbUrl, loaderOptions,
                            new GalleryZoomLoadingListener(this, loadingView, errorView, hasResizeImageUrl, imageView, imageItem));
                }
            }

            // The drag flag is read when each page is created, so setDragActionEnable only affects
            // pages instantiated after the call.
            imageView.setCanDrag(dragEnabled);
            if (imageView != null) {
                /**
                 * 配置默认的图片展示样式
                 */
                imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                // The MATRIX scale type lets ImageViewTouch place the image through its own
                // matrix, which onDrawableScrollChange reads back.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                // The adapter itself handles taps, scaling, scrolling, long presses, touch-up and
                // zoom for every page, and reports them against the primary page's fields.
                imageView.setSingleTapListener(this);
                imageView.setImageScaleListener(this);
                imageView.setOnDrawableScrollListener(this);
                imageView.setOnLongClickListener(this);
                imageView.setOnImageViewActionUpListener(this);
                imageView.setImageZoomListener(this);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 在放大缩小的回调接口中监听是否允许换页
         */
        @Override
        public final void onImageScaleChange(float toScale) {
            // Paging is allowed only at scale 1, within a 0.001 tolerance, and with more than one
            // page. For example, 1.0004 enables it and 1.5 disables it, so horizontal drags pan a
            // zoomed image instead of turning the page.
            viewPager.setPagingEnabled(Math.abs(toScale - 1) < 0.001f && getCount() > 1);
        }

        @Override
        public final void onZoomAnimationCompleted(float scale) {
            // Applies the same rule to the scale reported when a zoom animation completes.
            viewPager.setPagingEnabled(Math.abs(scale - 1) < 0.001f && getCount() > 1);
        }

        /**
         * 在平移的回调接口中监听是否允许换页
         */
        @Override
        public final void onDrawableScrollChange(float offsetX, float offsetY, float currentX, float currentY) {
            // All four values at zero mark a snap-back. Paging then returns whenever there is more
            // than one page, whatever the current scale.
            if (offsetX == 0.0f && offsetY == 0.0f && currentX == 0.0f && currentY == 0.0f) {
                // 缩放/平移的回弹事件
                viewPager.setPagingEnabled(getCount() > 1);
            }

            // 未缩放时根据纵向拖动距离更新背景透明度
            if (imageView != null && background != null) {
                // The fade applies only at a scale of exactly 1, and the vertical translation is
                // read from the image matrix.
                if (imageView.getScale() == 1) {
                    float[] val = new float[9];
                    Matrix m = imageView.getImageViewMatrix();
                    m.getValues(val);
                    final float dragDistance = val[Matrix.MTRANS_Y];
                    // The factor is clamped to 0..1. With maxDragDistance at 600, a drag of -300
                    // gives 0.5 and an alpha of 127, and a drag of 900 gives 0, a fully
                    // transparent background.
                    scale = Math.min(1.0f, Math.max(0.0f, 1.0f - Math.abs(dragDistance) / maxDragDistance));
                    background.setAlpha((int) (scale * 255));
                    if (dragListener != null) {
                        // The listener receives the raw signed translation, not the clamped
                        // factor.
                        dragListener.onDrag(dragDistance);
                    }
                }
            }
        }

        // ImageGalleryItem 的单击事件
        @Override
        public final void onSingleTapConfirmed() {
            if (itemClickListener != null) {
                // The position comes from the pager's current item, while the view is the primary
                // page's image view held by the adapter.
                int position = viewPager.getCurrentItem();
                itemClickListener.onItemClick(imageView, position, imageItems.get(position));
            }
        }

        // ImageGalleryItem 的长按事件
        @Override
        public final boolean onLongClick(View view) {
            if (itemClickListener != null) {
                int position = viewPager.getCurrentItem();
                itemClickListener.onItemLongClick(imageView, position, imageItems.get(position));
            }
            // Returns false, so the long click is not reported as consumed.
            return false;
        }

        // ImageGalleryItem 的抬起事件
        @Override
        public final void onActionUp(float offsetX, float offsetY) {
            if (itemClickListener != null) {
                itemClickListener.onItemActionUp(offsetX, offsetY);
            }
        }

    }

    /**
     * Public so callers can reach the pager; paging on it is switched by setImageData and by the
     * adapter's scale and scroll callbacks.
     */
    public NGViewPager viewPager;
    /**
     * Replaced on every valid setImageData and null before the first one, which the getters below
     * check.
     */
    public ImagePagerAdapter pagerAdapter;

    /**
     * Brings the gallery to full opacity from where it is, for a page that shows it after its own
     * transition.
     */
    public Animator enterAnimator;

    /**
     * 默认列表数据
     */
    public List<ImageItem> imageItems = new ArrayList<>(0);

    /**
     * 是否允许对图片进行拖动操作
     */

    private boolean dragEnabled = true;

    /**
     * 屏幕宽高
     */
    private Point screenSize;

    public ImageGalleryView(Context context) {
        super(context);
        init(context);
    }

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageGalleryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // The screen size is read once, and default pages size their image views to it.
        this.screenSize = ViewUtil.getScreenSize(context);

        LayoutInflater.from(context).inflate(R.layout.image_gallery_layout, this, true);

        viewPager = (NGViewPager) ViewUtil.findView(this, R.id.view_pager);
        viewPager.addOnPageChangeListener(new ImageGalleryPageListener(this));
        // Created here but not started by this class.
        enterAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f).setDuration(200L);
    }

    /**
     * The thumbnail of a page with a separate full url has loaded, or failed. Once it shows, the
     * full image loads over it, keeping the thumbnail until then. A failed thumbnail hides the
     * indicators and says so.
     */
    final void onImageLoadFinished(ImageViewTouch imageView, View loadingView, View overlayView, ImageItem item, boolean success) {
        // The full-url load caches in memory and on disk and uses a GalleryRequestOpt bound to the
        // current pagerAdapter. It sets no placeholder, loading or failure resources, and it
        // passes false to GalleryLoadingListener where the empty-thumbnail path passes true.
        if (success) {
            ImageDisplayOptions.ImageDisplayOptionsBuilder builder = new ImageDisplayOptions.ImageDisplayOptionsBuilder();
            builder.cacheInMemory = true;
            builder.cacheOnDisk = true;
            builder.requestOpt = new GalleryRequestOpt(pagerAdapter, this);
            imageView.setImageURL(item.url, builder.build(), new GalleryLoadingListener(this, loadingView, overlayView, false));
        } else {
            loadingView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            NGToast.makeText(getContext(), "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    public void setDragActionEnable(boolean enable) {
        // Read only when a page is instantiated.
        this.dragEnabled = enable;
    }

    public final void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Adds a listener rather than replacing one, alongside the ImageGalleryPageListener added
        // in init.
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 获取当前被用户选中的ImageGalleryView
     */
    public final ImageViewTouchBase getCurrentImageView() {
        // Null before any valid setImageData, and also until the pager has reported a primary
        // page.
        return pagerAdapter != null ? pagerAdapter.imageView : null;
    }

    /**
     * 获取当前被用户选中的ImageGalleryView的比例值
     */
    public final float getCurrentScale() {
        // Returns the background fade factor, not the zoom level; it is 1.0 when there is no
        // adapter.
        return pagerAdapter != null ? pagerAdapter.scale : 1.0f;
    }

    /**
     * 设置数据源并指定如果需要的话,默认选中条目的位置
     */
    public void setImageData(List<ImageItem> data, int selectedIndex) {
        // The call is ignored when data is null or empty or selectedIndex is out of range. Valid
        // data replaces the existing items, and a new adapter is built each time.
        if (data != null && data.size() != 0 && selectedIndex >= 0 && selectedIndex <= data.size() - 1) {
            // The list is cleared and refilled in place, so the list object that the adapter reads
            // stays the same.
            this.imageItems.clear();
            this.imageItems.addAll(data);
            // A new adapter also rebuilds loaderOptions and starts with no primary image view and
            // a factor of 1.
            pagerAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            // 用户只有一张图片的情况下[甚至为0]，不允许进行左右滑动导航到其它图片
            viewPager.setPagingEnabled(pagerAdapter.getCount() > 1);
            // false jumps to the page without a smooth scroll.
            viewPager.setCurrentItem(selectedIndex, false);
        }
    }

    /**
     * Callbacks for taps, long presses and touch-up. The view and position describe the pager's
     * current page.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ImageItem data);

        void onItemLongClick(View view, int position, ImageItem data);

        void onItemActionUp(float x, float y);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * When set before pages are instantiated, it replaces the default inflate-and-load page.
     * getImageViewTouchId names the ImageViewTouch inside the returned view.
     */
    public interface ItemDelegate {
        View getNextItem(ViewGroup container, int position);

        int getImageViewTouchId();
    }

    private ItemDelegate itemDelegate;

    public void setItemDelegate(ItemDelegate itemDelegate) {
        this.itemDelegate = itemDelegate;
    }

    public interface OnDragListener {
        /**
         * 暴露给外部的用于处理拖动事件的接口
         *
         * @param offset 图片的纵向平移距离，有正负之分
         */
        void onDrag(float offset);
    }

    private OnDragListener dragListener;

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }
}
