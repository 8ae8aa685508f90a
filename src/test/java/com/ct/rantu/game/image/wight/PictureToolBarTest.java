/*
 * Checks that the picture toolbar passes a click on each of four of its views to the matching
 * listener callback, recording the callbacks' names in the order they run.
 */
package com.ct.rantu.game.image.wight;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ct.rantu.R;
import com.ct.rantu.business.widget.toolbar.ToolbarListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureToolBarTest {

    @Test
    public void eachSlotsClickReachesItsListenerMethod() {
        PictureToolBar toolBar = new PictureToolBar(RuntimeEnvironment.getApplication());
        final List<String> clicks = new ArrayList<>();
        toolBar.setActionListener(new ToolbarListenerAdapter() {
            @Override
            public void onLeft1SlotClick(View view) {
                clicks.add("left1");
            }

            @Override
            public void onLeft2SlotClick(View view) {
                clicks.add("left2");
            }

            @Override
            public void onCenterSlotClick(View view) {
                clicks.add("center");
            }

            @Override
            public void onRight1SlotClick(View view) {
                clicks.add("right1");
            }
        });

        // The clicks go in an order unlike the callbacks' declaration order, so the expected list
        // only matches when each view reaches its own callback: right button 1 gives right1, the
        // title gives center, the left text gives left2 and the left icon gives left1.
        for (int id : new int[]{R.id.tool_bar_right_btn_1, R.id.tool_bar_title, R.id.tool_bar_left_text, R.id.tool_bar_left_icon}) {
            toolBar.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("right1", "center", "left2", "left1"), clicks);
    }
}
