/*
 * Local album picker page that loads images from a MediaImageProvider into a MultiImageChooser and
 * keeps the chosen list in step with a selection cache held by the framework. onCreate opens an
 * image session through a synchronous message and onDestroy clears it. Opening the editor stores
 * the current choice, starts ImageEditorFragment and sets pendingRefresh; when the page is resumed
 * or returned to, resume reads the cache again and, only if that flag is set, copies the cached
 * selection back into the chooser and the next button.
 */
package com.ct.rantu.game.image.chooser;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.tools.BundleBuilder;
import cn.elravo.svg.SvgDrawableUtil;

import com.ct.rantu.R;
import com.ct.rantu.game.image.chooser.data.MediaImageProvider;
import com.ct.rantu.game.image.chooser.data.SelectItemHolder;
import com.ct.rantu.game.image.chooser.data.SelectState;
import com.ct.rantu.game.image.editor.ImageEditorFragment;
import com.ct.rantu.game.image.wight.PictureToolBar;
import com.ct.rantu.platformadapter.gundam.PageAlias;
import com.ct.rantu.platformadapter.gundam.SimpleFragment;

import java.util.ArrayList;
import java.util.HashMap;

@PageAlias("xc")
public class LocalAlbumFragment extends SimpleFragment {

    MultiImageChooser imageChooser;
    PictureToolBar toolBar;

    private int callerHash;
    private MediaImageProvider imageProvider;
    /**
     * This 5 is kept only when there is no arguments bundle; with a bundle that lacks
     * extra_imageMaxSize, initView uses 6.
     */
    private int maxImageSize = 5;
    private boolean showSequence;
    private boolean supportGif;

    /**
     * Set by openEditor and cleared on each resume that finds a cache, so the chooser is rebuilt
     * from the cache once after the editor is opened.
     */
    boolean pendingRefresh = false;
    int gameId;

    @Override
    public final Class getPageClass() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.page_local_album;
    }

    @Override
    public final int getFeature() {
        return 8;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session is keyed by this fragment's toString(); onDestroy sends
        // msg_clear_img_session to end it.
        FrameworkFacade.getInstance().getEnvironment()
            .sendMessageSync("msg_create_img_session", new BundleBuilder().putString("game_session_img", toString()).bundle);
    }

    @Override
    public final void initView() {
        imageChooser = findViewById(R.id.view_image_chooser);
        imageChooser.requestLayout();

        Bundle args = getBundleArguments();
        if (args != null) {
            gameId = args.getInt("game_id");
            callerHash = args.getInt("extra_caller_hash", 0);
            supportGif = args.getBoolean("extra_support_gif", false);
            maxImageSize = args.getInt("extra_imageMaxSize", 6);
            imageChooser.setMaxImageSize(maxImageSize);
            
            showSequence = args.getBoolean("extra_imageShowSequence", false);
            // Sequence mode needs room for more than one image: with showSequence true but a limit
            // of 1 the chooser stays in plain mode and the button text never shows a count.
            if (showSequence && maxImageSize > 1) {
                imageChooser.setIsShowSelectedSequeceMode(showSequence);
                // Starts with the next button disabled, since nothing is selected yet.
                updateNextButtonState(0);
            }
        }

        imageProvider = new MediaImageProvider(getHostActivity());
        imageProvider.includeGif = supportGif;
        imageProvider.minWidth = 320;
        imageProvider.minHeight = 320;
        imageChooser.setup(imageProvider);
        imageChooser.setMultiChoiceListener(new AlbumChoiceListener(this));
        imageChooser.setOnSelectListener(new AlbumSelectListener(this));

        configureWindow(false, true);
    }

    @Override
    public final void initToolbar() {
        toolBar = findViewById(R.id.page_toolbar);
        toolBar.resetBgAlpha();
        toolBar.setLeftIconVisible(true);
        toolBar.setLeftIcon(SvgDrawableUtil.getTintedDrawable(getContext(), R.raw.r2_arrow_down_white, R.color.album_arrow_tint));
        toolBar.setLeftTextVisible(false);
        toolBar.showRightBtn1();
        toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next));
        toolBar.setActionListener(new AlbumToolbarListener(this));
    }

    @Override
    public final boolean onBackPressed() {
        if (openEditorIfEditMode()) {
            return true;
        }

        return super.onBackPressed();
    }

    /**
     * If images are selected and edit mode is on, opens the editor
     */
    final boolean openEditorIfEditMode() {
        // Back is intercepted only when something is selected and the framework reports
        // game_select_edit_mode; a null reply falls through to normal back handling.
        if (!imageChooser.getSelectedItems().isEmpty()) {

            Bundle selectionState = FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_enter_img_mode");
            if (selectionState != null && selectionState.getBoolean("game_select_edit_mode")) {
                // Null leaves the cached selection as it is before the editor opens.
                openEditor(null);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume and onReturn can both run resume; the second run finds pendingRefresh already
        // false and only rechecks the cache.
        resume();
    }

    @Override
    public final void onReturn() {
        super.onReturn();
        resume();
    }

    private void resume() {
        Bundle args = FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_get_img_select_cache");
        SelectState selectCache = (SelectState) args.getSerializable("game_select_cache");
        if (selectCache == null) {
            goBack();
        } else {
            if (pendingRefresh) {
                SelectState pendingState = new SelectState();
                pendingState.setItems(new ArrayList<>(selectCache.selectItems.items));
                pendingState.extras.putAll(new HashMap<>(selectCache.extras));
                // An empty cache clears the chooser's selection directly and redraws the adapter;
                // otherwise the chooser receives the cached items and the button shows their
                // count, e.g. 2 cached items enable it with count 2 in sequence mode.
                if (pendingState.isEmpty()) {
                    imageChooser.selectedItems.clear();
                    if (imageChooser.adapter != null) {
                        imageChooser.adapter.notifyDataSetChanged();
                    }
                    updateNextButtonState(0);
                } else {
                    imageChooser.setSelectedList(new SelectItemHolder(pendingState.selectItems.items));
                    updateNextButtonState(pendingState.selectItems.getSize());
                }
                toolBar.setRightBtn1Enable(!pendingState.isEmpty());
            }
            pendingRefresh = false;
        }
    }

    @Override
    public final void onDestroy() {
        if (imageChooser != null) {
            // The load task is cancelled before the adapter is detached, and the session is
            // cleared before super.onDestroy.
            imageChooser.cancelLoadTask();
        }
        if (imageChooser != null) {
            imageChooser.setAdapter(null);
        }

        FrameworkFacade.getInstance().getEnvironment()
            .sendMessageSync("msg_clear_img_session");
        super.onDestroy();
    }

    /**
     * Open picture editor
     *
     * @param pictureList picture list to store before editing, may be null
     */
    protected final void openEditor(@Nullable ArrayList<String> pictureList) {
        // The given list, when not null, is written to the cache before the editor is started.
        saveSelection(pictureList);

        Bundle args = new Bundle();
        args.putInt("game_id", gameId);
        FrameworkFacade.getInstance().getEnvironment().startFragment(ImageEditorFragment.class.getName(), args, false, 3);

        // Makes the next resume or return copy the cached selection back into the chooser.
        pendingRefresh = true;
    }

    static void saveSelection(@Nullable ArrayList<String> pictureList) {
        // Does nothing for a null list or when no SelectState is cached.
        if (pictureList != null) {
            Bundle selectCacheBundle = FrameworkFacade.getInstance().getEnvironment().sendMessageSync("msg_get_img_select_cache");
            SelectState selectState = (SelectState) selectCacheBundle.getSerializable("game_select_cache");
            if (selectState != null) {
                selectState.setItems(pictureList);
            }
        }
    }

    /**
     * Enabling always follows the count, but the text changes only in sequence mode with a limit
     * above 1; e.g. count 3 there shows text_next_count with 3, count 0 restores text_next.
     */
    final void updateNextButtonState(int pictureCount) {
        if (pictureCount > 0) {
            toolBar.setRightBtn1Enable(true);

            if (showSequence && maxImageSize > 1) {
                toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next_count, new Object[]{Integer.valueOf(pictureCount)}));
            }
        } else {
            toolBar.setRightBtn1Enable(false);

            if (showSequence && maxImageSize > 1) {
                toolBar.setRightBtn1Text(getContext().getResources().getString(R.string.text_next));
            }
        }
    }

}
