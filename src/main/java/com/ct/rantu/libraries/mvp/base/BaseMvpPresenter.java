/*
 * Keeps a presenter's view and the Rx subscriptions it starts: attachView runs initModel and then
 * stores the view cast to V, and onDestroyed ends every subscription added through
 * addSubscription.
 */
package com.ct.rantu.libraries.mvp.base;

import com.norrirel.mvp.core.IPresenter;
import com.norrirel.mvp.core.IView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: initModel sets the presenter up just before its view is attached, and the
 * subscriptions it adds end when it is destroyed.
 */
public abstract class BaseMvpPresenter<V extends IView, M extends MvpModel> implements IPresenter<V> {
    public V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Sets up the models; runs before the view is attached. */
    public void initModel() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IView view) {
        // Models are set up before the view is stored, so initModel must not use view, which is
        // still null on the first attach.
        initModel();
        this.view = (V) view;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyed() {
        // clear unsubscribes the added subscriptions but leaves the composite usable, so
        // subscriptions added later are still tracked.
        subscriptions.clear();
    }
}
