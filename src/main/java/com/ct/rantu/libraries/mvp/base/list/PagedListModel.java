/*
 * Holds a paged list's items with two paging params: firstPageParams stays fixed, while the load
 * callbacks move nextPageParams on.
 */
package com.ct.rantu.libraries.mvp.base.list;

import com.norrirel.adapter.model.TypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded page by page: the list model that the page shows, the params of the first page,
 * and those of the next page to load, which each loaded page moves on.
 */
public class PagedListModel {
    public final ImageListModel<TypeItem> dataList = new ImageListModel<>(new ArrayList<TypeItem>());
    public final ListPageParams firstPageParams = new ListPageParams();
    public final ListPageParams nextPageParams = new ListPageParams();

    public ImageListModel getListModel() {
        return dataList;
    }

    /** The page after the first comes next. */
    public void onFirstPageLoaded(List page) {
        // Set from the first page rather than incremented, so reloading page 1 resets paging: with
        // the first page at 1 the next becomes 2, however far the list had gone.
        nextPageParams.page = firstPageParams.page + 1;
    }

    public void onNextPageLoaded(List page) {
        nextPageParams.page++;
    }
}
