/*
 * Builds the game page's argument Bundle from a game id and a GameNavArgs, then asks the framework
 * to start that page by its class name.
 */
package com.ct.rantu.business.modules.review;

import android.os.Bundle;

import cn.brivovia.genericframework.basic.FrameworkFacade;

import com.ct.rantu.business.modules.game.GameNavArgs;

/**
 * Opens the pages of the app's review module, which is not part of this module.
 */
public final class ModuleReviewDef {
    /** The game page: a page of another module, asked of the framework by class name. */
    public static final String GAME_PAGE = "com.ct.rantu.review.game.GameDetailFragment";

    private ModuleReviewDef() {
    }

    /** The game page of the game, with the args' extras and source. */
    public static void openGame(int gameId, GameNavArgs args) {
        // Copies the extras into a new Bundle, so adding game_id and from never changes the
        // caller's Bundle; with null extras the Bundle starts empty.
        Bundle bundle = args.extras == null ? new Bundle() : new Bundle(args.extras);
        // Put after the copy, so it overrides any game_id that the extras already held.
        bundle.putInt("game_id", gameId);
        // A null source leaves any from already in the extras as it is.
        if (args.from != null) {
            bundle.putString("from", args.from);
        }
        FrameworkFacade.getInstance().getEnvironment().startFragment(GAME_PAGE, bundle, false, 3);
    }
}
