/*
 * An immutable pair of a source label and an extras Bundle, made through the static factory and
 * read by ModuleReviewDef.openGame.
 */
package com.ct.rantu.business.modules.game;

import android.os.Bundle;
import android.view.View;

/**
 * How the game page is opened: the source that opens it (for its statistics) and extra
 * arguments, either may be null.
 */
public final class GameNavArgs {
    public final String from;
    public final Bundle extras;

    /**
     * Private, so build is the only way to make an instance.
     */
    private GameNavArgs(String from, Bundle extras) {
        this.from = from;
        this.extras = extras;
    }

    /** view is the view tapped; the framework opens pages without a transition from it. */
    public static GameNavArgs build(String from, Bundle extras, View view) {
        return new GameNavArgs(from, extras);
    }
}
