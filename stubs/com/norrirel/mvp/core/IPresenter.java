// Stand-in for the UI kit's MVP presenter: a page attaches itself as the view, and tells the
// presenter when the page is destroyed.
package com.norrirel.mvp.core;

public interface IPresenter<V> {
    void attachView(IView view);

    void onDestroyed();
}
