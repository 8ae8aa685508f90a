/*
 * Defines the view and presenter sides of the image wall. The view adds list binding and
 * scroll-to-top to its load-more, refresh and state abilities. The presenter extends the list
 * presenter with a user id, which the fragment binds in onCreate and reads back for the picture
 * viewer.
 */
package com.ct.rantu.game.image.userimage;

import com.norrirel.adapter.model.IListModel;
import com.norrirel.adapter.model.TypeItem;
import com.norrirel.mvp.core.IView;
import com.norrirel.mvp.template.list.ListViewPresenter;
import com.norrirel.mvp.template.loadmore.ILoadMoreView;
import com.norrirel.mvp.template.refresh.IRefreshView;
import com.norrirel.mvp.template.state.IStateView;

interface UserGameImageContract {
    interface View extends IView, ILoadMoreView, IRefreshView, IStateView {
        void bindModelToListView(IListModel<TypeItem> iListModel);

        void scrollToTop();
    }

    interface Presenter extends ListViewPresenter<View> {
        void bindUserId(long userId);

        long getUserId();
    }
}
