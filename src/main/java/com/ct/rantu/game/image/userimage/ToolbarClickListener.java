/*
 * Maps two toolbar slots to the fragment: the first left slot goes back and the center slot
 * scrolls the list to the top. Other slots keep ToolbarListenerAdapter's handling.
 */
package com.ct.rantu.game.image.userimage;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

final class ToolbarClickListener extends ToolbarListenerAdapter {
    final BaseGameImageFragment fragment;

    ToolbarClickListener(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    public final void onLeft1SlotClick(View view) {
        this.fragment.goBack();
    }

    public final void onCenterSlotClick(View view) {
        this.fragment.scrollToTop();
    }
}
