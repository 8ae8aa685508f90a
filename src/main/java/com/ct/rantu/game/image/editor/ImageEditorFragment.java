/*
 * Screen where the chosen images are listed with editable descriptions before they are published
 * for a game. onCreate fetches the chooser's selection cache and enters edit mode. initView turns
 * the cached urls into GameImage rows, with a footer that allows adding more until five images are
 * chosen. Deletes, footer clicks and dialogs call back into package-visible fields and methods
 * here. The presenter drives the upload and reports back through the View methods, and every
 * outcome leaves edit mode and finishes.
 */
package com.ct.rantu.game.image.editor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrirel.adapter.ListAdapter;
import com.norrirel.adapter.viewholder.ItemViewHolderFactory;
import com.norrirel.mvp.core.IPresenter;
import com.norrirel.uikit.tool.UiUtil;
import com.norrirel.uikit.widget.dialog.ProgressDialogHolder;
import com.norrirel.uikit.widget.dialog.ProgressDialogHolder.AlertDialogBuilder;
import com.norrirel.uikit.widget.recyclerview.divider.DividerItemDecoration;
import com.norrirel.uikit.widget.toast.NGToast;
import com.vellatia.commonlibrary.util.SharedPreferencesUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.wight.PictureToolBar;
import com.ct.rantu.libraries.mvp.base.list.ImageListModel;
import com.ct.rantu.libraries.uikit.dialog.DialogFactory;
import com.ct.rantu.platformadapter.gundam.PageAlias;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.tools.BundleBuilder;

@PageAlias("tpfb")
public class ImageEditorFragment extends SimpleFragment implements ImageEditorContract.View {
    private RecyclerView recyclerView;
    private PictureToolBar toolBar;
    private ListAdapter adapter;
    private TextView footerView;
    private ProgressDialogHolder loadingDialog;
    ImageEditorPresenter presenter;
    /**
     * Selection cache shared with the image chooser; after onCreate it is never null.
     */
    SelectState selectCache;
    ImageListModel<GameImage> imageList;
    /**
     * Rows built in initView from the cache; imageList wraps this list.
     */
    ArrayList<GameImage> selectedImages = new ArrayList<>();

    /**
     * Once true, onBackPressed stops asking whether to discard the pending images.
     */
    boolean exitConfirmed = false;

    @Override
    public final int getLayoutId() {
        return R.layout.image_editor_layout;
    }

    @Override
    public IPresenter createPresenter() {
        // Keeps a typed reference so the toolbar can call uploadImages directly.
        return presenter = new ImageEditorPresenter();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取缓存的选中文件
        selectCache = (SelectState) FrameworkFacade.getInstance().getEnvironment()
                .sendMessageSync("msg_get_img_select_cache")
                .getSerializable("game_select_cache");

        // With no cached selection, an empty one is used, so the editor starts with no rows.
        if (selectCache == null) {
            selectCache = new SelectState();
        }

        // 进入编辑模式
        FrameworkFacade.getInstance().getEnvironment()
                .sendMessageSync("msg_enter_img_mode",
                        new BundleBuilder().putBoolean("game_select_edit_mode", true).bundle);
    }

    @Override
    public final void initView() {
        Bundle arguments = getBundleArguments();
        int gameId = arguments.getInt("game_id");
        // Bundle.getInt returns 0 when the key is missing, so a missing game id closes the screen
        // at once.
        if (gameId == 0) {
            goBack();
            return;
        }

        // 待发布列表转换
        List<String> selectItems = selectCache.selectItems.items;
        ArrayList<GameImage> images = new ArrayList<>();
        // Rows follow the cache's selection order. A url with no saved description gets whatever
        // extras returns for it, which the row treats as empty text.
        for (String selectItem : selectItems) {
            GameImage image = new GameImage();
            image.url = selectItem;
            image.description = selectCache.extras.get(image.url);
            images.add(image);
        }
        selectedImages = images;

        recyclerView = findViewById(R.id.rv_image_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        imageList = new ImageListModel<>(selectedImages);
        ItemViewHolderFactory itemViewHolderFactory = new ItemViewHolderFactory();
        // View type 0 gets the delete listener as its extra, which ImageEditorItemViewHolder picks
        // up in onBindItemEvent.
        itemViewHolderFactory.register(
                0, R.layout.image_editor_item, ImageEditorItemViewHolder.class,
                new ImageDeleteListener(this)
        );

        adapter = new ListAdapter(getContext(), imageList, itemViewHolderFactory);
        recyclerView.setAdapter(adapter);
        // 添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(UiUtil.dpToPx(getContext(), 15f), true, false));
        updateNextButton(selectedImages.size());

        int imageCount = selectedImages.size();

        footerView = new TextView(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, UiUtil.dpToPx(getContext(), 8f), 0, UiUtil.dpToPx(getContext(), 27f));
        footerView.setTextSize(14);
        updateFooter(imageCount);
        adapter.addFooter(footerView);

        // Records the game id before any upload can be started from the toolbar.
        presenter.start(gameId);
        super.configureWindow(false, true);
    }

    @Override
    public final void initToolbar() {
        toolBar = findViewById(R.id.post_detail_toolbar);
        toolBar.initStyle();
        toolBar.setLeftIconVisible(false);
        toolBar.setLeftTextVisible(true);
        toolBar.showRightBtn1();
        toolBar.setRightBtn1Text(getContext().getResources().getText(R.string.game_image_publish));
        toolBar.setActionListener(new ToolbarClickListener(this));
    }

    final void finish() {
        exitConfirmed = true;
        goBack();
    }

    @Override
    public final boolean onBackPressed() {
        // A non-empty list without confirmation shows the discard dialog, and returning true
        // consumes the back press. An empty list also clears the cache, so the chooser does not
        // reopen with stale picks.
        if (!imageList.isEmpty() && !exitConfirmed) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getHostActivity())
                    .setMessage("放弃发布？")
                    .setPositiveButton("确认", new DiscardDialogListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this));
            builder.create().dialog.show();

            return true;
        }

        if (imageList.isEmpty()) {
            selectCache.clear();
        }

        return super.onBackPressed();
    }

    protected final void updateNextButton(int selectSize) {
        // Example: three images enable the button with text_next_count formatted with 3; zero
        // disables it and shows the plain text.
        if (selectSize > 0) {
            toolBar.setRightBtn1Enable(true);
            toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next_count, selectSize));
        } else {
            toolBar.setRightBtn1Enable(false);
            toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next));
        }
    }

    final void updateFooter(int imageCount) {
        Resources resources = getContext().getResources();
        // Five images is the limit per publish. Example: four rows keep the add-more link, while
        // five remove its click listener and show the limit text formatted with 5.
        if (imageCount < 5) {
            footerView.setTextColor(resources.getColor(R.color.editor_add_more_text));
            footerView.setText(resources.getString(R.string.game_image_publish_continue_add));
            footerView.setOnClickListener(new AddMoreClickListener(this));
        } else {
            footerView.setOnClickListener(null);
            footerView.setTextColor(resources.getColor(R.color.picture_text_disabled));
            footerView.setText(resources.getString(R.string.game_image_publish_per_time, 5));
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dialog.cancel();
        }
    }

    @Override
    public void showUploadLoading() {
        // Any earlier dialog is cancelled first, so repeated calls do not stack loading dialogs;
        // the keyboard is hidden before the dialog appears.
        hideLoading();
        Activity activity = FrameworkFacade.getInstance().getEnvironment().getCurrentActivity();

        UiUtil.hideSoftInput(activity);
        loadingDialog = DialogFactory.createLoadingDialog(activity);
        loadingDialog.dialog.show();
    }

    @Override
    public void showUploadError(String errorInfo) {
        hideLoading();
        // On failure the selection session is kept, but edit mode is left and the screen closes.
        NGToast.show(errorInfo);
        // 退出编辑状态
        FrameworkFacade.getInstance().getEnvironment()
                .sendMessageSync("msg_enter_img_mode",
                        new BundleBuilder().putBoolean(
                                "game_select_edit_mode", false).bundle);
        finish();
    }

    @Override
    public void showUploadSuccess() {
        hideLoading();
        // Emptying the list first means a later back press skips the discard prompt.
        imageList.clear();

        SharedPreferences sp = SharedPreferencesUtil.get(getContext(), "com.ct.rantu.game.image");
        // The flag defaults to true. UploadSuccessDialogListener turns it off only when the dialog
        // button is tapped, so until then every success shows the dialog instead of a toast.
        boolean first = sp.getBoolean("show_upload_image_success_first_time", true);

        if (first) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext())
                    .setMessage(getContext().getString(R.string.game_img_upload_succ))
                    .setPositiveButton(getContext().getString(R.string.get_it), new UploadSuccessDialogListener(this));
            builder.create().dialog.show();
        } else {
            NGToast.show(getContext().getString(R.string.game_img_upload_succ));
        }

        // 清理图片选择器的缓存
        FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_clear_img_session");
        // 退出编辑状态
        FrameworkFacade.getInstance().getEnvironment()
                .sendMessageSync("msg_enter_img_mode",
                        new BundleBuilder().putBoolean(
                                "game_select_edit_mode", false).bundle);
        finish();
    }

    @Override
    public final int getFeature() {
        return 8;
    }
}
