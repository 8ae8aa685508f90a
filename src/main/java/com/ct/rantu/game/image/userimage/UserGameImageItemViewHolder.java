/*
 * Binds one PictureGroup row: the game name as title, the earliest creation time as a date, and
 * the images in a grid that also gets the image count and the own-wall flag. On each bind it
 * attaches new title and grid click listeners. Both point at the row listener, cast from the
 * framework's generic one.
 */
package com.ct.rantu.game.image.userimage;

import android.view.View;
import android.widget.TextView;

import com.norrirel.adapter.viewholder.ItemViewHolder;
import com.norrirel.adapter.viewholder.event.OnItemClickListener;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.vellatia.commonlibrary.util.DateUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.commdata.pojo.Game;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.game.image.userimage.widget.GameImageGridView;

import java.util.HashMap;

public class UserGameImageItemViewHolder extends ItemViewHolder<PictureGroup> {
    /**
     * Copied in by GameImageViewHolderFactory when the holder is created, and passed to the grid
     * on every bind.
     */
    boolean isOwnProfile;
    private GameImageGridView mImageView;
    private TextView mTimeView;
    private TextView mTitleView;
    private View titleContainer;

    public UserGameImageItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mImageView = (GameImageGridView) findViewById(R.id.ll_img_container);
        mTimeView = (TextView) findViewById(R.id.tv_game_image_time);
        titleContainer = findViewById(R.id.tv_title_container);
    }

    @Override
    public void onBindItemData(PictureGroup pictureGroup) {
        String text;
        super.onBindItemData(pictureGroup);
        // A group without a game shows an empty title rather than the text left over from a
        // recycled row.
        if (pictureGroup.game != null) {
            text = pictureGroup.game.gameName;
        } else {
            text = "";
        }
        mTitleView.setText(text);
        // A time of 0 clears the text. Any other value is formatted as yyyy.MM.dd after a fixed
        // prefix.
        if (pictureGroup.earliestCreateTime != 0) {
            text = "创建于" + DateUtil.format(pictureGroup.earliestCreateTime, "yyyy.MM.dd");
        } else {
            text = "";
        }
        mTimeView.setText(text);
        // imageCount goes to the grid separately from the images list itself.
        mImageView.setGameImageViewInfo(pictureGroup.images, pictureGroup.imageCount, isOwnProfile);
    }

    @Override
    public void onBindItemEvent(PictureGroup pictureGroup, Object obj) {
        super.onBindItemEvent(pictureGroup, obj);
        // The cast relies on the factory being given an ItemViewListener, which
        // BaseGameImageFragment supplies.
        ItemViewListener itemViewListener = (ItemViewListener) super.listener;
        // Listeners are rebuilt on every bind so they hold the current group and not one from a
        // recycled row.
        titleContainer.setOnClickListener(new TitleClickListener(this, itemViewListener, pictureGroup));
        mImageView.setOnItemClickListener(new GameImageItemClickListener(this, itemViewListener, pictureGroup));
    }

    /**
     * onGameImage receives the tapped index, the group, and a map from image index to on-screen
     * position for the opening animation.
     */
    public interface ItemViewListener extends OnItemClickListener<PictureGroup> {
        void onGameImage(int index, PictureGroup item, HashMap<Integer, AnimInfo> itemLocationInfoHashMap);

        void onTitleClick(View view, Game game);
    }
}
