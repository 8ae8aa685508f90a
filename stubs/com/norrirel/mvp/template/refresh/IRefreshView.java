// Stand-in for the UI kit's mvp view of a list's pull-to-refresh.
package com.norrirel.mvp.template.refresh;

public interface IRefreshView {
    void showRefreshingStatus();

    void showRefreshSuccessStatus();

    void showRefreshFailureStatus(String message);
}
