/*
 * List model of game images that additionally tells one dedicated image observer which batch of
 * items was appended. It also defines a no-op observer base to extend and a callback for selection
 * position changes.
 */
package com.ct.rantu.game.image.data;

import com.norrirel.adapter.model.ListDataModel;
import com.norrirel.adapter.model.ListDataObserver;
import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.Collection;
import java.util.List;

public final class GameImageDataSource extends ListDataModel<GameImage> {
    /**
     * Public fields set by callers; GameImagePager implements this callback, taking the selected
     * position.
     */
    public OnSelectChangeListener selectChangeListener;
    public int position;

    /**
     * Only one image observer is tracked; registering another replaces it for the batch callback.
     */
    private ImageDataObserver dataObserver;

    public GameImageDataSource() {
        super();
    }

    public GameImageDataSource(List<? extends GameImage> dataList) {
        super((List) dataList);
    }

    @Override
    public final void addAll(Collection<? extends GameImage> items) {
        // The batch callback runs after the base add, so the observer sees the items already in
        // the list.
        super.addAll(items);
        if (dataObserver != null) {
            dataObserver.onChanged(items);
        }
    }

    public final void registerImageObserver(ImageDataObserver observer) {
        dataObserver = observer;
        // The observer is also registered with the base model so it gets the standard range
        // notifications.
        super.registerObserver(observer);
    }

    public interface ImageDataObserver extends ListDataObserver {
        void onChanged(Collection<? extends GameImage> items);

    }

    /**
     * Every callback is empty so subclasses override only what they need.
     */
    public static class SimpleImageDataObserver implements ImageDataObserver {
        @Override
        public void onChanged() {

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {

        }

        @Override
        public void onChanged(Collection<? extends GameImage> items) {

        }
    }

    public interface OnSelectChangeListener {
        void onSelectChange(int position);
    }
}
