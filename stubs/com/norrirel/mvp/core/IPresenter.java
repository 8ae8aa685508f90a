// Stand-in for the UI kit's mvp presenter: a page attaches itself as the view and tells the
// presenter when it is destroyed.
package com.norrirel.mvp.core;

public interface IPresenter<V extends IView> {
    void attachView(IView view);

    void onDestroyed();
}
