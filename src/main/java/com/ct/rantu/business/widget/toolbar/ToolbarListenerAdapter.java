package com.ct.rantu.business.widget.toolbar;

import android.view.View;

/**
 * Receives the clicks on a toolbar's slots; a listener overrides the slots it serves.
 */
public class ToolbarListenerAdapter {

    /** The left icon. */
    public void onLeft1SlotClick(View view) {
    }

    /** The left text. */
    public void onLeft2SlotClick(View view) {
    }

    /** The title. */
    public void onCenterSlotClick(View view) {
    }

    /** The right button. */
    public void onRight1SlotClick(View view) {
    }
}
