// Stand-in for the app framework's page contract: what the page host asks of the page it shows.
package cn.brivovia.genericframework.host;

public interface HostedPage {
    /** The page above this one has gone back, and this page shows again. */
    void onReturn();

    /** True when the page has handled the back key itself. */
    boolean onBackPressed();
}
