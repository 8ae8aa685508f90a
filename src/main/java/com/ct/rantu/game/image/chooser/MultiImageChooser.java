/*
 * A three-column grid for picking several local images. setup computes the cell size, installs an
 * empty ImageAdapter, cancels any earlier load, shows the empty view's first child and starts
 * LoadImagesTask on BackgroundTask's default executor, whose result becomes the adapter's data.
 * selectedItems is shared state: the adapter reads it to draw checks and sequence numbers, while
 * CheckClickListener and setItemSelected change it within its maxCount. setItemSelected and
 * setSelectedList use the adapter that setup creates, so setup comes first.
 */
package com.ct.rantu.game.image.chooser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.norrirel.uikit.tool.DrawableCompat;
import com.norrirel.uikit.tool.ScreenUtil;
import com.vellatia.commonlibrary.thread.task.BackgroundTask;
import com.ct.rantu.R;
import com.ct.rantu.game.image.chooser.data.ImageSize;
import com.ct.rantu.game.image.chooser.data.SelectItemHolder;
import com.ct.rantu.game.image.wight.ItemViewHolder;
import com.ct.rantu.game.image.wight.LottieCheckBox;
import com.alralix.export.ImageDisplayOptions;
import com.alralix.export.NGImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MultiImageChooser extends GridView {
    /**
     * Its order gives the sequence numbers, shown as indexOfItem + 1. setSelectedList replaces the
     * whole holder.
     */
    SelectItemHolder selectedItems = new SelectItemHolder();
    /**
     * Set by setup and called from LoadImagesTask.doInBackground.
     */
    ImageProvider imageProvider;
    /**
     * Null until setup runs.
     */
    ImageAdapter adapter;
    /**
     * When true, each selected cell's check box shows its 1-based place in the selection.
     */
    private boolean showSelectedSequence;
    OnMultiChoiceListener multiChoiceListener;
    OnSelectListener selectListener;
    /**
     * 64dp square; applied as the max width and height of every thumbnail view.
     */
    private final ImageSize thumbSize;
    /**
     * The most recent load; cancelLoadTask acts only on this one.
     */
    private BackgroundTask<Void, Void, List<String>> loadTask;

    public interface ImageProvider {
        List<String> loadTotalImages();
    }

    public interface OnSelectListener {
        void onSelectToFull(int index, int count);
    }

    public interface OnMultiChoiceListener {
        void onCheckChanged(int index, boolean isSelected);

        void onItemClick(int index, View view, ViewGroup grid);
    }

    public MultiImageChooser(final Context context) {
        this(context, null);
    }

    public MultiImageChooser(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        thumbSize = new ImageSize(ScreenUtil.dpToPx(context, 64.0f), ScreenUtil.dpToPx(context, 64.0f));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setIsShowSelectedSequeceMode(boolean showSelectedSequeceMode) {
        showSelectedSequence = showSelectedSequeceMode;
    }

    public void setMultiChoiceListener(OnMultiChoiceListener listener) {
        multiChoiceListener = listener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * An out-of-range index gives a null path, and then nothing changes. The grid is redrawn only
     * when updateItem reports success.
     */
    public void setItemSelected(int index, boolean isSelected) {
        String path = adapter.getItemPath(index);
        if (path != null) {
            boolean isSuccess = selectedItems.updateItem(isSelected, path);
            if (isSuccess && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final ArrayList<String> getSelectedItems() {
        // A copy, so changing the returned list does not change the selection.
        return new ArrayList<>(selectedItems.items);
    }

    /**
     * The holder is used as given, and its own maxCount now applies, so an earlier setMaxImageSize
     * value does not carry over.
     */
    public void setSelectedList(SelectItemHolder selectedItems) {
        this.selectedItems = selectedItems;
        adapter.notifyDataSetChanged();
    }

    public void setup(ImageProvider provider) {
        imageProvider = provider;

        // The screen width minus twice 2dp, divided by 3 with integer division. Example: at
        // 1080px, with 2dp as 6px, (1080 - 12) / 3 = 356.
        int itemSize = (ScreenUtil.getScreenSize(getContext()).x - ScreenUtil.dpToPx(getContext(), 2.0f) * 2) / 3;
        // The adapter starts empty, so the grid has no cells until the load finishes.
        adapter = new ImageAdapter(getContext(), new ArrayList<>(), itemSize);
        setAdapter(adapter);

        // A load still running from an earlier setup is cancelled before the new one starts.
        cancelLoadTask();
        if (getEmptyView() instanceof ViewGroup) {
            ViewGroup empty = (ViewGroup) getEmptyView();
            if (empty.getChildAt(0) != null) {
                // The first child is shown on every setup; LoadImagesTask hides it again when the
                // load returns no images.
                empty.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }

        loadTask = new LoadImagesTask(this);

        // Run the load task on the default executor; a task may only be started once.
        Executor executor = BackgroundTask.DEFAULT_EXECUTOR;
        // Only a PENDING task goes on; a running or finished task throws IllegalStateException.
        if (loadTask.status != BackgroundTask.Status.PENDING) {
            switch (loadTask.status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                default:
                    break;
            }
        }
        loadTask.status = BackgroundTask.Status.RUNNING;
        String.format("start execute task [%s]", loadTask.taskName);
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // The monitor is told the task name and time only when the measured time reaches
        // slowThreshold.
        if (elapsed >= BackgroundTask.slowThreshold) {
            BackgroundTask.monitor.onPreExecute(loadTask.taskName, elapsed);
        }
        loadTask.worker.params = new Void[0];
        executor.execute(loadTask.future);
    }

    /**
     * Cancellation happens only for a running task not already cancelled, so later calls do
     * nothing.
     */
    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.cancelled.get() &&
                loadTask.status == BackgroundTask.Status.RUNNING) {
            loadTask.cancelled.set(true);
            loadTask.future.cancel(true);
        }
    }

    public final List<String> getDataList() {
        // Null before setup; after that, the adapter's live list, not a copy.
        return adapter == null ? null : adapter.dataList;
    }

    public void setMaxImageSize(int count) {
        // The value is written into the current holder only.
        selectedItems.maxCount = count;
    }

    class ImageAdapter extends BaseAdapter {
        final MultiImageChooser chooser = MultiImageChooser.this;
        List<String> dataList = null;
        private LayoutInflater inflater;
        private int itemSize;

        public ImageAdapter(Context context, ArrayList<String> dataList, int size) {
            this.dataList = dataList;
            inflater = LayoutInflater.from(context);
            itemSize = size;
        }

        @Override
        public final int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            return getItemPath(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Returns null when there is no data or the position is out of range; getItem and getView
         * rely on this.
         */
        public final String getItemPath(int position) {
            return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ImageItemViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.multi_image_selector_item, parent, false);
                holder = new ImageItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ImageItemViewHolder) convertView.getTag();
            }
            // Set on every bind because convertView is reused. AlbumChoiceListener reads this
            // position to key each AnimInfo.
            holder.position = position;

            // A non-negative result marks the path as selected and gives its 0-based selection
            // order.
            int selectedIndex = selectedItems.indexOfItem(getItemPath(position));

            holder.thumbView.getLayoutParams().height = itemSize;
            holder.thumbView.getLayoutParams().width = itemSize;
            holder.maskView.getLayoutParams().width = itemSize;
            holder.maskView.getLayoutParams().height = itemSize;

            // The check area is a square half the cell's size, for example 178 for a 356px cell.
            holder.checkArea.getLayoutParams().width = itemSize / 2;
            holder.checkArea.getLayoutParams().height = itemSize / 2;

            // The thumbnail's tag holds the path it last loaded, so rebinding the same path, as
            // after a check redraw, skips reloading. A recycled view showing a different path
            // reloads.
            if (holder.thumbView.getTag() == null || !holder.thumbView.getTag().toString().equals(getItemPath(position))) {
                holder.thumbView.setMaxHeight(thumbSize.height);
                holder.thumbView.setMaxWidth(thumbSize.width);

                String imageURL = "file://" + getItemPath(position);
                Drawable placeholder = DrawableCompat.getDrawable(getContext(), R.drawable.picture_placeholder);
                ImageDisplayOptions.ImageDisplayOptionsBuilder builder = new ImageDisplayOptions.ImageDisplayOptionsBuilder();
                builder.placeholderDrawable = placeholder;
                builder.failureDrawable = placeholder;
                builder.emptyDrawable = placeholder;
                ImageDisplayOptions options = builder.build();
                holder.thumbView.setImageURL(imageURL, options);
            }
            holder.thumbView.setTag(getItemPath(position));

            // New listeners are made on each bind so they carry this bind's position.
            holder.thumbView.setOnClickListener(new ItemClickListener(this, position));
            holder.checkArea.setOnClickListener(new CheckClickListener(this, holder, position));

            if (showSelectedSequence) {
                // selectedIndex + 1 > 0 is the same as selectedIndex >= 0, so index 0 shows "1".
                // Outside sequence mode the text is left untouched.
                if (selectedIndex + 1 > 0) {
                    holder.checkBox.setText(String.valueOf(selectedIndex + 1));
                } else {
                    holder.checkBox.setText(null);
                }
            }
            holder.checkBox.setChecked(selectedIndex >= 0);
            // The mask follows the check box, so only selected cells are dimmed.
            holder.maskView.setVisibility(holder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * Views are looked up by id in multi_image_selector_item; it extends ItemViewHolder so
     * AlbumChoiceListener can read it from a cell's tag.
     */
    final class ImageItemViewHolder extends ItemViewHolder {
        LottieCheckBox checkBox;
        View checkArea;
        NGImageView thumbView;
        View maskView;

        public ImageItemViewHolder(View view) {
            thumbView = view.findViewById(R.id.thumb);
            checkBox = view.findViewById(R.id.image_check);
            maskView = view.findViewById(R.id.view_mask);
            checkArea = view.findViewById(R.id.view_check_area);
        }
    }
}
