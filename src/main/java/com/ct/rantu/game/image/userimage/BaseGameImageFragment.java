/*
 * Shows a user's image wall as a paged list whose rows are PictureGroup items, each with a game
 * and its images. onCreate reads the ucid argument and falls back to the logged-in user when it is
 * 0. It then works out whether the wall belongs to the viewer and binds the id to the presenter,
 * after which initView asks for the first page. bindModelToListView builds the adapter that
 * initRecyclerView later attaches, together with the load-more, refresh and retry listeners that
 * call back into the presenter. Image taps open the picture viewer with a bundle of the group's
 * images and their on-screen positions.
 */
package com.ct.rantu.game.image.userimage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.norrirel.adapter.ListAdapter;
import com.norrirel.adapter.model.IListModel;
import com.norrirel.adapter.model.TypeItem;
import com.norrirel.adapter.viewholder.ItemViewHolderFactory;
import com.norrirel.mvp.core.IPresenter;
import com.norrirel.uikit.tool.DensityUtil;
import com.norrirel.uikit.widget.recyclerview.divider.ColorDivider;
import com.norrirel.uikit.widget.recyclerview.divider.DividerItemDecoration;
import com.norrirel.uikit.widget.switchlayout.AnimInfo;
import com.ct.rantu.R;
import com.ct.rantu.business.commdata.pojo.Game;
import com.ct.rantu.business.modules.account.RTLogin;
import com.ct.rantu.business.modules.game.GameNavArgs;
import com.ct.rantu.business.modules.game.picture.PictureViewerNavigator;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.modules.review.ModuleReviewDef;
import com.ct.rantu.game.image.userimage.group.PictureGroup;
import com.ct.rantu.libraries.mvp.template.TemplateFragment;
import com.ct.rantu.libraries.uikit.loadmore.LoadMoreView;
import com.ct.rantu.libraries.uikit.stateview.EmptyStateConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseGameImageFragment extends TemplateFragment implements UserGameImageContract.View {
    /**
     * Created in bindModelToListView and null until then. initRecyclerView hands it on as it
     * stands, so that method must run first.
     */
    protected ListAdapter<TypeItem> adapter;
    /**
     * True when the shown user is the logged-in one. It picks the toolbar title and the empty
     * state and is passed to view holders and the picture viewer. It is set only when arguments
     * exist and otherwise stays false.
     */
    boolean isOwnProfile;
    /**
     * Assigned in createPresenter. onCreate and every listener reach the presenter through this
     * field.
     */
    protected UserGameImageContract.Presenter presenter;
    /**
     * Stays 0 only when no arguments were given. Otherwise it holds the requested id, or the
     * logged-in id when the request was 0.
     */
    private long userId;

    public BaseGameImageFragment() {
    }

    @Override
    public IPresenter createPresenter() {
        presenter = new UserGameImagePresenter();
        return presenter;
    }

    public final int getLayoutId() {
        return R.layout.fragment_user_game_image;
    }

    @Override
    public final int getFeature() {
        // ORs in the value 4 so the parent's other feature bits are kept.
        return super.getFeature() | 4;
    }

    /**
     * Handles row events from UserGameImageItemViewHolder. A title tap opens the game, an image
     * tap opens the picture viewer, and a whole-row click does nothing.
     */
    final class ItemEventListener implements UserGameImageItemViewHolder.ItemViewListener {
        ItemEventListener() {
        }

        @Override
        public void onTitleClick(View view, Game game) {
            // A group without a game has nothing to open.
            if (game == null) {
                return;
            }
            ModuleReviewDef.openGame(game.gameId, GameNavArgs.build(null, null, view));
        }

        @Override
        public void onItemClicked(View view, IListModel iListModel, int i, PictureGroup item) {

        }

        @Override
        public void onGameImage(int index, PictureGroup item, HashMap<Integer, AnimInfo> animInfoHashMap) {
            // Unwraps each entry to its GameImage in order, so index and the animation map keys
            // both refer to this list.
            ArrayList<GameImage> images = new ArrayList<>();
            for (int i = 0; i < item.images.size(); i++) {
                images.add(item.images.get(i).gameImage);
            }
            // A group without a game sends game_id 0.
            int gameId = 0;
            if (item.game != null) {
                gameId = item.game.gameId;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("game_id", gameId);
            bundle.putLong("ucid", presenter.getUserId());
            bundle.putInt("index", index);
            bundle.putSerializable("anim_info_list", animInfoHashMap);
            bundle.putBoolean("show_game_img_state", isOwnProfile);
            bundle.putParcelableArrayList("game_imgs", images);
            PictureViewerNavigator.open(bundle);
        }
    }

    @Override
    public void bindModelToListView(IListModel<TypeItem> iListModel) {
        // Each row's view type comes from its TypeItem. Only type 0 is registered, mapped to
        // UserGameImageItemViewHolder with one shared ItemEventListener.
        ItemViewHolderFactory itemViewHolderFactory = new ItemViewHolderFactory(new ViewTypeConverter(this));
        itemViewHolderFactory.add(0, new GameImageViewHolderFactory(this, UserGameImageItemViewHolder.class, new ItemEventListener()));
        adapter = new ListAdapter<>(getContext(), iListModel, itemViewHolderFactory);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        // Starts as the viewer's own wall, and only a nonzero ucid that differs from the logged-in
        // one clears it. For example, ucid 0 becomes the logged-in id and stays own, while ucid 42
        // with login 7 gives false.
        boolean isOwn = true;
        super.onCreate(bundle);
        Bundle bundleArguments = getBundleArguments();
        // Without arguments, userId stays 0, isOwnProfile stays false, and no id is bound to the
        // presenter.
        if (bundleArguments != null) {
            userId = bundleArguments.getLong("ucid");
            if (this.userId == 0) {
                this.userId = RTLogin.getUcid();
            } else if (this.userId != RTLogin.getUcid()) {
                isOwn = false;
            }
            this.isOwnProfile = isOwn;
            this.presenter.bindUserId(this.userId);
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // Starts the first page load once views exist, using the id bound in onCreate.
        this.presenter.loadFirst();
    }

    @Override
    public void showEmptyState(String str) {
        // A userId of 0 only arises without arguments. That case and any other user's wall both
        // get the OTHERS empty state.
        if (this.userId == 0 || !this.isOwnProfile) {
            stateLayout.showEmpty(EmptyStateConfig.OTHERS);
        } else {
            stateLayout.showEmpty(EmptyStateConfig.MINE);
        }
    }

    @Override
    public final void initToolbar() {
        super.initToolbar();
        if (toolbar != null) {
            toolbar.setupDefault();
            toolbar.setActionListener(new ToolbarClickListener(this));
            // Reads isOwnProfile as set in onCreate, so a fragment without arguments gets the
            // other-user title.
            toolbar.setTitle(this.isOwnProfile ? "我的图片墙" : "TA的图片墙");
        }
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToTop();
    }

    @Override
    protected final void initStateLayout() {
        super.initStateLayout();
        // Retry reloads through presenter.refresh(false).
        stateLayout.setOnRetryListener(new RetryListener(this));
    }

    @Override
    protected final void initRefreshLayout() {
        super.initRefreshLayout();
        if (refreshLayout != null) {
            // Skipped when the template provides no refresh layout.
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }
    }

    @Override
    protected final void initRecyclerView() {
        super.initRecyclerView();
        // Needs this.adapter from bindModelToListView; otherwise the recycler view gets null.
        recyclerView.setAdapter(this.adapter);
        // Separates rows with a 10 dp divider in the image theme background color.
        recyclerView.addItemDecoration(new DividerItemDecoration(new ColorDivider(getContext().getResources().getColor(R.color.game_image_theme_bg_color), DensityUtil.dpToPx(getContext(), 10.0f)), false, false));
        // Reaching the list end calls presenter.loadNext through LoadMoreListener.
        loadMoreView = LoadMoreView.attach(this.adapter, recyclerView, new LoadMoreListener(this));
    }
}
