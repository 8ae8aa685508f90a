/*
 * Binds one GameImage to the detail panel over the gallery: author, avatar, equipment,
 * description, like state and count, publish time, and an optional audit label. Each bind also
 * installs fresh click listeners that capture that image and route like, user-info and menu
 * actions to the listener given through setListener. The object serves both as an adapter item
 * binder and as the IGameImageView the presenter drives, so onBindItemData and update share one
 * path. Views are looked up once in the constructor.
 */
package com.ct.rantu.game.image.detail;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.elravo.svg.SvgDrawableUtil;

import com.norrirel.adapter.viewholder.event.IItemViewBinder;
import com.norrirel.uikit.widget.toast.NGToast;
import com.vellatia.commonlibrary.util.TimeUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.account.RTLogin;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.user.pojo.Equipment;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.business.util.NumberFormatUtil;
import com.ct.rantu.business.widget.comment.adapter.CommentAccountHelper;
import com.ct.rantu.business.widget.comment.data.CommentConstant;
import com.ct.rantu.game.image.PictureLabelUtil;
import com.ct.rantu.libraries.uikit.menu.RTMenu;
import com.alralix.export.NGImageView;

import java.util.ArrayList;
import java.util.List;

public final class GameImageItemView implements IItemViewBinder<GameImage, IGameImageView.GameImageViewListener>, IGameImageView {

    /**
     * 是否显示审核状态
     */
    private boolean showAuditState;

    /**
     * 事件监听器
     */
    IGameImageView.GameImageViewListener listener;

    private TextView auditStatusView;
    private TextView contentView;
    private TextView equipmentView;
    private NGImageView equipmentIcon;
    private View infoContainer;
    private TextView likeCountView;
    private ImageView likeIcon;
    /**
     * likedIcon and unlikedIcon are built once in the constructor and swapped by setUserAttitude.
     */
    private Drawable likedIcon;

    /**
     * Found in menuParent rather than itemView.
     */
    private View moreButton;

    private TextView nicknameView;

    private TextView timeView;

    private View userInfoView;
    private NGImageView avatarView;
    private Drawable unlikedIcon;

    /**
     * 根视图
     */
    View itemView;

    @Override
    public void onBindItemData(GameImage data) {
        bindImageData(data);
    }

    /**
     * The passed listener is not stored here. Click handlers read the field set by setListener at
     * the moment of the click.
     */
    @Override
    public void onBindItemEvent(GameImage data, IGameImageView.GameImageViewListener listener) {
        bindClickListeners(data);
    }

    /**
     * 构造器
     *
     * @param itemView       根布局
     * @param menuParent     菜单按钮所在的父视图
     * @param showAuditState 展示审核状态
     */
    public GameImageItemView(View itemView, View menuParent, boolean showAuditState) {
        this.itemView = itemView;
        this.showAuditState = showAuditState;

        infoContainer = itemView.findViewById(R.id.rl_game_image_info_container);

        // menuParent must contain tool_bar_more, because bindClickListeners sets a click listener
        // on it on every bind.
        moreButton = menuParent.findViewById(R.id.tool_bar_more);

        nicknameView = findChildView(R.id.tv_nickname);
        equipmentView = findChildView(R.id.tv_equipment_name);
        equipmentIcon = findChildView(R.id.iv_equipment_icon);
        contentView = findChildView(R.id.tv_content);
        timeView = findChildView(R.id.tv_publish_time);
        likeIcon = findChildView(R.id.iv_like);
        likeCountView = findChildView(R.id.tv_like_count);
        userInfoView = findChildView(R.id.ll_user_info);
        avatarView = findChildView(R.id.iv_user_icon);
        auditStatusView = findChildView(R.id.tv_img_state);

        // The unliked icon is tinted with the light picture colour; the liked icon keeps its own
        // drawable colours.
        unlikedIcon = SvgDrawableUtil.getTintedDrawable(this.itemView.getContext(), R.drawable.ic_picture_unliked, R.color.picture_icon_light);
        likedIcon = SvgDrawableUtil.getDrawable(R.drawable.ic_picture_liked);
    }

    /**
     * The cast is unchecked, so the field type at the call site decides T. A view whose real type
     * differs fails with ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findChildView(int id) {
        return (T) itemView.findViewById(id);
    }

    @Override
    public void show() {
        this.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        this.itemView.setVisibility(View.GONE);
    }

    @Override
    public void update(GameImage gameImage) {
        bindImageData(gameImage);
    }

    private void bindImageData(GameImage gameImage) {
        // Listeners are replaced on every bind, including for a null image, so clicks always act
        // on the most recently bound image.
        bindClickListeners(gameImage);

        if (gameImage == null) {
            this.infoContainer.setVisibility(View.GONE);
        } else {
            this.infoContainer.setVisibility(View.VISIBLE);

            setUserInfo(gameImage.userDetail);

            setContent(gameImage.description);

            // An audit status of 1 hides both like controls. Any other value shows them and
            // refreshes the formatted count.
            if (gameImage.auditStatus == 1) {
                likeIcon.setVisibility(View.GONE);
                likeCountView.setVisibility(View.GONE);
            } else {
                likeIcon.setVisibility(View.VISIBLE);
                likeCountView.setVisibility(View.VISIBLE);

                setLikeCount(gameImage.likeCount);
            }

            // Attitude and publish time are applied whatever the audit status is.
            setUserAttitude(gameImage.userOption);

            setPublishTime(gameImage.createTime);

            // With audit labels off, the label is always hidden. With them on, PictureLabelUtil
            // sets it from auditStatus.
            if (showAuditState) {
                PictureLabelUtil.setLabelStatus(auditStatusView, gameImage.auditStatus);
            } else {
                auditStatusView.setVisibility(View.GONE);
            }

        }
    }

    private void bindClickListeners(GameImage gameImage) {
        userInfoView.setOnClickListener(new UserInfoClickListener(this, gameImage));
        // One listener instance serves both the icon and the count, so tapping either one toggles
        // the same like state.
        LikeButtonClickListener likeListener = new LikeButtonClickListener(this, gameImage);
        likeIcon.setOnClickListener(likeListener);
        likeCountView.setOnClickListener(likeListener);
        moreButton.setOnClickListener(new MoreButtonClickListener(this, gameImage));
    }

    @Override
    public void setUserInfo(UserDetail detail) {
        if (detail != null) {
            // getSummary() is called twice and is expected to return non-null for a non-null
            // detail.
            String avatarUrl = detail.getSummary().getAvatarUrl();
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarView.setVisibility(View.GONE);
            } else {
                avatarView.setImageURL(avatarUrl);
                avatarView.setVisibility(View.VISIBLE);
            }
            nicknameView.setText(detail.getSummary().getNickname());
            // Equipment views are hidden first and shown again only when EquipmentUtil returns
            // equipment, so a previously bound user's equipment never lingers.
            equipmentIcon.setVisibility(View.GONE);
            equipmentView.setVisibility(View.GONE);

            Equipment equipment = com.ct.rantu.business.modules.user.util.EquipmentUtil.getEquipment(detail);
            if (equipment != null) {
                equipmentIcon.setVisibility(View.VISIBLE);
                equipmentView.setVisibility(View.VISIBLE);

                equipmentView.setText(equipment.getName());
                equipmentIcon.setImageURL(equipment.getStyleImageUrl());
            }
        } else {
            // A null detail clears the nickname and hides the avatar and equipment.
            nicknameView.setText("");
            avatarView.setVisibility(View.GONE);
            equipmentIcon.setVisibility(View.GONE);
            equipmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContent(String content) {
        // A null or empty description hides the text view instead of showing blank text.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLikeCount(int voteCount) {
        likeCountView.setText(NumberFormatUtil.formatCount(voteCount));
    }

    @Override
    public void setUserAttitude(@CommentConstant.AttitudeDef int attitude) {
        // Only attitude 1 shows the liked icon; every other value shows the unliked icon. This
        // matches LikeButtonClickListener, which treats only userOption 1 as liked.
        switch (attitude) {
            case 1:
                likeIcon.setImageDrawable(likedIcon);
                break;
            default:
                likeIcon.setImageDrawable(unlikedIcon);
                break;
        }
    }

    @Override
    public void setPublishTime(long time) {
        // The time is taken as milliseconds, and both it and the current clock are divided by 1000
        // before formatting; 1500000000000 becomes 1500000000. Zero or negative times hide the
        // view.
        if (time > 0L) {
            timeView.setText(TimeUtil.formatRelativeTime(time / 1000L, System.currentTimeMillis() / 1000L));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVoteTips(@CommentConstant.IndicateDef int indicate, boolean result) {
        // Indicate values of 2 or less pick the 赞评 prefix and higher values pick 踩评, followed by a
        // success or failure word. For example, indicate 3 with result false shows 踩评失败.
        String posOrNeg = indicate <= 2 ? "赞评" : "踩评";
        String succOrFail = result ? "成功" : "失败";
        NGToast.makeText(itemView.getContext(), posOrNeg + succOrFail, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMenu(GameImage gameImage) {
        RTMenu.Builder builder = new RTMenu.Builder(this.itemView.getContext());

        // Save is always entry 0, and delete, when added, is entry 1, matching the indices
        // GameImageViewActions switches on.
        List<String> items = new ArrayList<>();
        items.add("保存");

        // 仅图片作者本人可删除
        if (gameImage.userDetail != null) {
            // Delete is offered only when the logged-in ucid equals the author's uid; a null
            // userDetail never offers it.
            if (RTLogin.getUcid() == gameImage.userDetail.getUid()) {
                items.add("删除");
            }
        }

        // The labels array goes to ImageMenuSelectListener, which picks its branch by label.
        String[] menuItems = new String[items.size()];
        items.toArray(menuItems);
        builder.setItems(menuItems, new ImageMenuSelectListener(this, menuItems, gameImage));
        // Shows the dialog held in the built menu's container.
        builder.build().container.dialog.show();
    }

    @Override
    public void showDeleteTips(boolean success) {
        NGToast.makeText(this.itemView.getContext(), success ? "删除成功" : "删除失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUserHome(long ucId) {
        CommentAccountHelper.gotoUserHome(ucId);
    }

    @Override
    public void setListener(IGameImageView.GameImageViewListener listener) {
        this.listener = listener;
    }
}
