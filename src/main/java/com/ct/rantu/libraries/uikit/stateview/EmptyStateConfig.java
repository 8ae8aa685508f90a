/*
 * Fixes the empty-state messages to two shared instances; the private constructor means no others
 * exist, so configs can be compared by reference.
 */
package com.ct.rantu.libraries.uikit.stateview;

import com.ct.rantu.R;

/**
 * What an empty list says: the user's own list (MINE) or another user's (OTHERS).
 */
public final class EmptyStateConfig {
    public static final EmptyStateConfig MINE = new EmptyStateConfig(R.string.empty_state_mine);
    public static final EmptyStateConfig OTHERS = new EmptyStateConfig(R.string.empty_state_others);

    public final int messageId;

    private EmptyStateConfig(int messageId) {
        this.messageId = messageId;
    }
}
