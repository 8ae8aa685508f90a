/*
 * Passes a Bundle of viewer arguments to the framework, which starts the picture viewer page by
 * its class name.
 */
package com.ct.rantu.business.modules.game.picture;

import android.os.Bundle;

import cn.brivovia.genericframework.basic.FrameworkFacade;

/**
 * Opens the picture viewer page ("ckdt") with the given arguments.
 */
public final class PictureViewerNavigator {
    static final String VIEWER_PAGE = "com.ct.rantu.game.image.detail.GameImageGalleryFragment";

    private PictureViewerNavigator() {
    }

    public static void open(Bundle bundle) {
        // Uses the same start options, false and 3, that ModuleReviewDef and CommentAccountHelper
        // pass when they start their pages.
        FrameworkFacade.getInstance().getEnvironment().startFragment(VIEWER_PAGE, bundle, false, 3);
    }
}
