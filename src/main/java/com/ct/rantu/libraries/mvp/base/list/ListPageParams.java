/*
 * A fresh instance asks for page 1 with 20 items.
 */
package com.ct.rantu.libraries.mvp.base.list;

/**
 * Paging of a list request: the page (from 1) and its size.
 */
public class ListPageParams {
    public static final int FIRST_PAGE = 1;

    public int page = FIRST_PAGE;
    public int pageSize = 20;

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }
}
