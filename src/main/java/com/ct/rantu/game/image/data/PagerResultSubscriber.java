/*
 * Applies the result of one GameImagePager page request: appends the images, advances the page and
 * decides whether more may exist, and always clears the loading flag so the next request can
 * start.
 */
package com.ct.rantu.game.image.data;

import com.ct.rantu.business.modules.game.picture.entity.GameImage;

import java.util.List;

import rx.Subscriber;

final class PagerResultSubscriber extends Subscriber<List<GameImage>> {
    final GameImagePager pager;

    PagerResultSubscriber(GameImagePager pager) {
        this.pager = pager;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        // An error only clears the flag, leaving page and hasMore unchanged, so a later selection
        // change retries the same page.
        this.pager.loading = false;
    }

    @Override
    public final void onNext(List<GameImage> gameImages) {
        if (gameImages != null && !gameImages.isEmpty()) {
            this.pager.dataSource.addAll(gameImages);
            this.pager.pageParams.page++;
            // More pages are expected only after a full page; with pageSize 20, 20 items keep
            // paging on and 13 items end it.
            this.pager.hasMore = !gameImages.isEmpty() && gameImages.size() % this.pager.pageParams.pageSize == 0;
        } else {
            // A null or empty page ends paging.
            this.pager.hasMore = false;
        }
        this.pager.loading = false;
    }
}
