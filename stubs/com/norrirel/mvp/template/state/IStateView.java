// Stand-in for the UI kit's mvp view of a page's states: loading, content, empty and error.
package com.norrirel.mvp.template.state;

public interface IStateView {
    void showLoadingState();

    void showContentState();

    void showEmptyState(String message);

    void showErrorState(int code, String message);
}
