/*
 * Drives a hosted page's lifecycle: onCreate makes and attaches the presenter, onCreateView
 * inflates the layout, finds the first BaseToolBar and runs the two hooks, and onDestroy tells the
 * presenter it is done. rootView and toolbar are set before the hooks run, so the hooks can use
 * them and findViewById. The host-facing methods do nothing by default.
 */
package com.ct.rantu.platformadapter.gundam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.brivovia.genericframework.host.HostedPage;
import cn.brivovia.genericframework.host.PageHostActivity;

import com.ct.rantu.business.widget.toolbar.BaseToolBar;
import com.vellatia.commonlibrary.context.AppContext;
import com.norrirel.mvp.core.IPresenter;
import com.norrirel.mvp.core.IView;

/**
 * Base of the module's pages. The page host starts a page by class name with its arguments. The
 * page inflates getLayoutId(), then runs initToolbar() and initView(). A page that is an IView
 * gets its presenter from createPresenter() in onCreate, attached before the view hooks run.
 */
public abstract class SimpleFragment extends Fragment implements HostedPage {

    /** The page's view, inflated from getLayoutId(). */
    protected View rootView;

    /** The first toolbar in the page's layout, or null. */
    protected BaseToolBar toolbar;

    /**
     * Kept from onCreate to onDestroy; null for a page without a presenter class.
     */
    private IPresenter presenter;

    public abstract int getLayoutId();

    /** The page class this page stands for; null for a page that is its own. */
    public Class getPageClass() {
        return null;
    }

    /** The page's feature flags for the host; none by default. */
    public int getFeature() {
        return 0;
    }

    /** The presenter class that createPresenter() makes; null for a page without one. */
    public Class getPresenterClass() {
        return null;
    }

    public IPresenter createPresenter() {
        Class presenterClass = getPresenterClass();
        if (presenterClass == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor; a reflection failure
            // becomes an IllegalStateException naming the class, thrown out of onCreate.
            return (IPresenter) presenterClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // A page that is not an IView still gets a presenter but never attaches it, and onDestroy
        // still calls its onDestroyed.
        if (presenter != null && this instanceof IView) {
            // onCreate runs before onCreateView, so the presenter's initModel has run and its view
            // is set before initView.
            presenter.attachView((IView) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment framework adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Found before the hooks so that initToolbar can use it; findToolbar checks a view and
        // then its children depth-first, so the first toolbar in layout order wins.
        toolbar = findToolbar(rootView);
        initToolbar();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Ends the presenter's work after the fragment's own teardown; for BaseMvpPresenter
            // that drops its subscriptions.
            presenter.onDestroyed();
        }
    }

    /** The toolbar hook; runs before initView(). */
    public void initToolbar() {
    }

    /** The view hook; runs once the layout is inflated. */
    public void initView() {
    }

    /** The arguments the page was started with, or null. */
    public Bundle getBundleArguments() {
        return getArguments();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Null before the layout is inflated; the cast is unchecked, so asking for the wrong view
        // type throws ClassCastException where the result is assigned.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /** The page's context; once the page has left, the application's, for its dialogs still open. */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        return context != null ? context : AppContext.getInstance().getContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /** Leaves this page; the page below it shows again. */
    public void goBack() {
        Activity activity = getActivity();
        // Does nothing when the page is not hosted by a PageHostActivity, including after it has
        // been detached.
        if (activity instanceof PageHostActivity) {
            ((PageHostActivity) activity).goBack(this);
        }
    }

    /**
     * Sets the host window for this page: full screen or with the status bar, and whether the
     * window shrinks to make room for the soft keyboard.
     */
    public void configureWindow(boolean fullScreen, boolean resizeForInput) {
        Activity activity = getActivity();
        if (activity == null) {
            // A detached page has no window to change, so the call is ignored.
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // ADJUST_RESIZE shrinks the window for the keyboard, while ADJUST_PAN moves the content so
        // that the focused field stays visible.
        window.setSoftInputMode(resizeForInput ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onReturn() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private static BaseToolBar findToolbar(View view) {
        if (view instanceof BaseToolBar) {
            return (BaseToolBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BaseToolBar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
