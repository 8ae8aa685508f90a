/*
 * Loads further pages of game images into a GameImageDataSource as the user's selected position
 * nears the end of what is loaded. It tracks the page number, whether more pages may exist and
 * whether a request is in flight; PagerResultSubscriber updates all three when a request finishes.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;
import com.ct.rantu.business.util.schedulers.SchedulerProvider;
import com.ct.rantu.libraries.mvp.base.list.ListPageParams;

import java.util.List;

import rx.Observable;

public final class GameImagePager implements GameImageDataSource.OnSelectChangeListener {
    final GameImageDataSource dataSource;
    private final RemoteDataSource remoteSource;
    final ListPageParams pageParams;

    boolean hasMore;
    boolean loading;

    public GameImagePager(GameImageDataSource dataSource, RemoteDataSource remoteSource) {
        this.dataSource = dataSource;
        this.remoteSource = remoteSource;
        this.pageParams = new ListPageParams();
        // Paging starts enabled when the initial count is a whole number of pages; an empty
        // source, count 0, counts as that.
        this.hasMore = dataSource.getCount() % this.pageParams.pageSize == 0;
        this.loading = false;
    }

    @Override
    public final void onSelectChange(int position) {
        // On the first page the loaded end is pageSize, otherwise (page - 1) * pageSize; with
        // pageSize 20 and page 3 that is 40, so limit is 30 and a selection at 31 triggers a load.
        int maxPosition = this.pageParams.isFirstPage() ? this.pageParams.pageSize : (this.pageParams.page - 1) * this.pageParams.pageSize;
        int limitPosition = maxPosition - this.pageParams.pageSize / 2;
        // load the next page once the selection passes the middle of the last loaded page
        if (!this.loading && this.hasMore && position > limitPosition) {
            if (this.pageParams.isFirstPage()) {
                // On the first page the number is advanced before the request, and the subscriber
                // advances it again on success, so page stays one past the last loaded page.
                this.pageParams.page++;
            }
            // Set before subscribing so further selection changes start no overlapping request;
            // PagerResultSubscriber clears it.
            this.loading = true;
            this.remoteSource.get(this.pageParams)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .subscribe(new PagerResultSubscriber(this));
        }
    }

    public interface RemoteDataSource {
        Observable<List<GameImage>> get(ListPageParams listPageParams);
    }
}
