// Stand-in for the app framework's page host: an activity that shows the page named in its intent
// (EXTRA_PAGE, a Fragment class name) with its arguments (EXTRA_ARGS) and keeps a stack of pages.
// startFragment pushes a page over the current one, goBack pops it and tells the page below that
// it shows again, and the back key asks the top page first.
package cn.brivovia.genericframework.host;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.brivovia.genericframework.basic.FrameworkFacade;

public class PageHostActivity extends Activity {
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_ARGS = "args";

    private final List<Fragment> pages = new ArrayList<>();
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        FrameworkFacade.getInstance().getEnvironment().setCurrentActivity(this);

        String page = getIntent().getStringExtra(EXTRA_PAGE);
        if (page != null) {
            FrameworkFacade.getInstance().getEnvironment().startFragment(page, getIntent().getBundleExtra(EXTRA_ARGS), false, 3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FrameworkFacade.getInstance().getEnvironment().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (FrameworkFacade.getInstance().getEnvironment().getCurrentActivity() == this) {
            FrameworkFacade.getInstance().getEnvironment().setCurrentActivity(null);
        }
    }

    /** Shows the page of this class over the current one; false when no such page exists here. */
    public boolean startFragment(String className, Bundle args) {
        Class<?> pageClass;
        try {
            pageClass = Class.forName(className, false, getClassLoader());
        } catch (ClassNotFoundException e) {
            return false;
        }
        if (!Fragment.class.isAssignableFrom(pageClass)) {
            return false;
        }
        Fragment page = Fragment.instantiate(this, className, args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (!pages.isEmpty()) {
            transaction.hide(getTopPage());
        }
        transaction.add(containerId, page).commitAllowingStateLoss();
        pages.add(page);
        return true;
    }

    /** The page on top, or null. */
    public Fragment getTopPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Closes the top page. */
    public void goBack() {
        Fragment top = getTopPage();
        if (top != null) {
            goBack(top);
        }
    }

    /** Closes this page; when it was on top, the page below shows again. The last page closes the host. */
    public void goBack(Fragment page) {
        int index = pages.indexOf(page);
        if (index < 0) {
            return;
        }
        pages.remove(index);
        FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(page);
        Fragment below = index == pages.size() ? getTopPage() : null;
        if (below != null) {
            transaction.show(below);
        }
        transaction.commitAllowingStateLoss();
        if (pages.isEmpty()) {
            finish();
        } else if (below instanceof HostedPage) {
            ((HostedPage) below).onReturn();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = getTopPage();
        if (top instanceof HostedPage && ((HostedPage) top).onBackPressed()) {
            return;
        }
        goBack();
    }
}
