/*
 * Makes any click on its view toggle the given LottieCheckBox through performToggle.
 */
package com.ct.rantu.game.image.wight;

import android.view.View;

final class LottieCheckBoxClickListener implements View.OnClickListener {
    final LottieCheckBox checkBox;

    LottieCheckBoxClickListener(LottieCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        checkBox.performToggle();
    }

}
