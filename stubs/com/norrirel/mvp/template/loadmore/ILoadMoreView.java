// Stand-in for the UI kit's mvp view of a list's load-more footer.
package com.norrirel.mvp.template.loadmore;

public interface ILoadMoreView {
    void showNoMoreStatus();

    void showHasMoreStatus();

    void showLoadMoreErrorStatus(String message);
}
