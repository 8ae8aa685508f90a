/*
 * Opens a user's home page for a ucid by putting the ucid in a new Bundle under the key "ucid" and
 * starting the page by class name through the framework.
 */
package com.ct.rantu.business.widget.comment.adapter;

import android.os.Bundle;

import cn.brivovia.genericframework.basic.FrameworkFacade;

/**
 * Opens a user's home page, a page of the app's user module, through the framework.
 */
public final class CommentAccountHelper {
    /** The user home page, in the app's user module (not part of this module). */
    public static final String USER_HOME_PAGE = "com.ct.rantu.business.modules.user.home.UserHomeFragment";

    private CommentAccountHelper() {
    }

    public static void gotoUserHome(long ucid) {
        Bundle args = new Bundle();
        args.putLong("ucid", ucid);
        // Uses the same start options, false and 3, as the other page openers that go through the
        // framework.
        FrameworkFacade.getInstance().getEnvironment().startFragment(USER_HOME_PAGE, args, false, 3);
    }
}
