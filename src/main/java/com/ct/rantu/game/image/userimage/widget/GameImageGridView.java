/*
 * Lays out up to six picture thumbnails in two rows of three, where each container holds an image,
 * an audit-state label and a remaining-count overlay. init inflates the layout, collects the six
 * containers in order and builds one shared set of image options, whose ImageUrlOption passes each
 * request URL through ImageUrlUtil.optimizeUrl. setGameImageViewInfo hides every container and
 * then shows pictures in data order. A picture that would overflow the screen width moves to the
 * next row, and the last shown picture carries an "N+" count when more pictures exist. Each shown
 * container gets an ImageClickListener, which reports to the OnItemClickListener set here.
 */
package com.ct.rantu.game.image.userimage.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrirel.uikit.tool.ViewUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.PictureInfo;
import com.ct.rantu.game.image.PictureLabelUtil;
import com.alralix.export.ImageDisplayOptions;
import com.alralix.export.NGImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义游戏图片宫格布局, 允许最多放置6个GameImageView.
 */
public class GameImageGridView extends LinearLayout {

    /**
     * 图片容器列表
     */
    List<ViewGroup> containers;

    /**
     * 整个布局中图片显示具体数据相关信息
     */
    private ImageDisplayOptions imageOptions;

    /**
     * 屏幕宽高
     */
    private Point screenSize;

    public GameImageGridView(Context context) {
        super(context);
        init();
    }

    public GameImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GameImageGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // 屏幕信息(屏幕的宽高)
        this.screenSize = ViewUtil.getScreenSize(getContext());
        // A 1 dp gap, applied as a left margin to every container except the first of each row
        // (containers 1 and 4).
        final int imageMargin = ViewUtil.dpToPx(getContext(), 1);

        // 图片容器初始化
        containers = new ArrayList<>();

        // UI 初始化
        setOrientation(LinearLayout.VERTICAL);
        // Attaches the inflated layout to this view so the findViewById calls below search it; all
        // six container ids must exist in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_user_image_panel, this, true);

        ViewGroup viewGroup1 = (ViewGroup) findViewById(R.id.fl_img_container1);
        // Insertion order defines position: 0 to 2 form the first row and 3 to 5 the second, which
        // the position % 3 logic in setGameImageViewInfo relies on.
        containers.add(viewGroup1);

        ViewGroup viewGroup2 = (ViewGroup) findViewById(R.id.fl_img_container2);
        MarginLayoutParams viewGroup2LayoutParams = (MarginLayoutParams) viewGroup2.getLayoutParams();
        viewGroup2LayoutParams.leftMargin = imageMargin;
        containers.add(viewGroup2);

        ViewGroup viewGroup3 = (ViewGroup) findViewById(R.id.fl_img_container3);
        MarginLayoutParams viewGroup3LayoutParams = (MarginLayoutParams) viewGroup3.getLayoutParams();
        viewGroup3LayoutParams.leftMargin = imageMargin;
        containers.add(viewGroup3);

        ViewGroup viewGroup4 = (ViewGroup) findViewById(R.id.fl_img_container4);
        containers.add(viewGroup4);

        ViewGroup viewGroup5 = (ViewGroup) findViewById(R.id.fl_img_container5);
        MarginLayoutParams viewGroup5LayoutParams = (MarginLayoutParams) viewGroup5.getLayoutParams();
        viewGroup5LayoutParams.leftMargin = imageMargin;
        containers.add(viewGroup5);

        ViewGroup viewGroup6 = (ViewGroup) findViewById(R.id.fl_img_container6);
        MarginLayoutParams viewGroup6LayoutParams = (MarginLayoutParams) viewGroup6.getLayoutParams();
        viewGroup6LayoutParams.leftMargin = imageMargin;
        containers.add(viewGroup6);

        // 布局配置
        ImageDisplayOptions.ImageDisplayOptionsBuilder builder = new ImageDisplayOptions.ImageDisplayOptionsBuilder();
        // 使用内存缓存
        builder.cacheInMemory = true;
        // 使用磁盘缓存
        builder.cacheOnDisk = true;
        // 使用placehold图
        builder.placeholderResId = R.color.game_image_grid_placeholder;
        // onLoadingStar阶段显示的图片resId
        builder.loadingResId = R.color.game_image_grid_placeholder;
        // onFailed阶段显示失败图片resId
        builder.failureResId = R.color.game_image_grid_placeholder;
        // 修改图片请求Url的接口
        builder.requestOpt = new ImageUrlOption(this);

        // One options object serves every image in the grid, so its cache and placeholder settings
        // apply to all of them.
        imageOptions = builder.build();
    }

    /**
     * 填充GameImageView所需的数据
     * 1. 显示文件的URL
     */
    public void setGameImageViewInfo(List<PictureInfo> data, int totalNumber, boolean hasState) {
        // imageIndex counts the pictures shown, and is also the next data index. position walks
        // the containers and can skip ahead, so the two differ once a picture is pushed to a new
        // row.
        int imageIndex = 0;
        ViewGroup prevContainer = null;

        for (int i = 0; i < containers.size(); i++) {
            // Containers are reused across calls, so all of them start hidden and only those
            // filled below reappear; empty data leaves the whole grid hidden.
            containers.get(i).setVisibility(View.GONE);
        }

        int marginWidth = 0;
        // 每行最多显示3张图，如果超过了屏幕宽度则换到下一行
        for (int position = 0; position < containers.size() && imageIndex < data.size(); position++) {
            final ViewGroup container = containers.get(position);
            NGImageView imageView = container.findViewById(R.id.iv_game_img);
            TextView stateView = container.findViewById(R.id.tv_img_state);
            // Clears any count overlay that an earlier call left on this container.
            container.findViewById(R.id.tv_img_residue_count).setVisibility(View.GONE);
            final PictureInfo pictureInfo = data.get(imageIndex);
            if (hasState) {
                PictureLabelUtil.setLabelStatus(stateView, pictureInfo.gameImage.auditStatus);
            } else {
                stateView.setVisibility(View.GONE);
            }
            // marginWidth sums the picture widths in the current row and restarts at each row's
            // first container.
            if (position % 3 == 0) {
                marginWidth = 0;
            }
            marginWidth += pictureInfo.width;

            // A non-positive screen width turns the check off. Example with a 1080 screen: widths
            // 600 at position 0 and 600 at position 1 sum to 1200, so the second picture is hidden
            // here and retried on the next row.
            if (marginWidth > screenSize.x && screenSize.x > 0) {
                // 当前行的预期显示宽度超过每行显示宽度
                if (prevContainer != null && container.getParent() == prevContainer.getParent()) {
                    // 若不是本行首张图片，则隐藏并跳到下一行
                    container.setVisibility(View.GONE);
                    // Jumps to the row's last slot so that the loop's increment lands on the next
                    // row's first slot: position 1 becomes 2 and then 3, while position 4 becomes
                    // 5 and then 6, which ends the loop. imageIndex is not advanced, so the same
                    // picture is tried again.
                    position = (position / 3 + 1) * 3 - 1;
                    marginWidth = 0;
                    continue;
                }
                // Reached when the picture is first in its row, meaning no earlier shown container
                // shares its parent. It is shown despite overflowing, and the row sum restarts at
                // its own width.
                marginWidth = pictureInfo.width;
            }
            container.setVisibility(View.VISIBLE);

            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The picture's width and height go straight into the image view's layout params, in
            // the same units that are compared with the screen width above.
            layoutParams.width = pictureInfo.width;
            layoutParams.height = pictureInfo.height;

            imageView.setImageURL(pictureInfo.gameImage.url, imageOptions);
            // 设置点击图片事件
            container.setOnClickListener(new ImageClickListener(this, imageIndex, pictureInfo));
            imageIndex++;
            prevContainer = container;
        }

        // 计算剩余数量
        imageIndex--;
        // imageIndex now points at the last shown picture, or is -1 if none was shown. The overlay
        // appears when totalNumber exceeds it by more than one. For example, six shown (index 5)
        // with a total of 9 gives 9 - 5 = 4 and shows "4+" over the last image, while a total of 6
        // gives 1 and no overlay.
        if (imageIndex >= 0 && totalNumber - imageIndex > 1 && imageIndex < data.size()) {
            if (prevContainer != null) {
                prevContainer.setVisibility(View.VISIBLE);
                final PictureInfo pictureInfo = data.get(imageIndex);
                // The state label is hidden so it does not sit under the count.
                prevContainer.findViewById(R.id.tv_img_state).setVisibility(View.GONE);
                TextView residueCountView = prevContainer.findViewById(R.id.tv_img_residue_count);
                residueCountView.setVisibility(View.VISIBLE);

                final ViewGroup.LayoutParams layoutParams = residueCountView.getLayoutParams();
                // The overlay takes the size of the picture it covers.
                layoutParams.width = pictureInfo.width;
                layoutParams.height = pictureInfo.height;

                residueCountView.setText((totalNumber - imageIndex) + "+");
            }
        }
    }

    /**
     * 点击某个GameImageView的监听接口
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, PictureInfo data, List<ImageView> imageViews);
    }

    /**
     * Package-private so that ImageClickListener can read it; when it is null, clicks do nothing.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
