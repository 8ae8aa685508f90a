package com.ct.rantu.game.image.userimage;

import android.view.View;

import com.ct.rantu.business.widget.toolbar.ToolbarActionAdapter;

final class ToolbarClickListener extends ToolbarActionAdapter {
    final BaseGameImageFragment fragment;

    ToolbarClickListener(BaseGameImageFragment baseGameImageFragment) {
        this.fragment = baseGameImageFragment;
    }

    /**
     * The left slot goes back, and the centre slot scrolls the list back to the top.
     */
    public final void onLeft1SlotClick(View view) {
        this.fragment.goBack();
    }

    public final void onCenterSlotClick(View view) {
        this.fragment.scrollToTop();
    }
}
