// Stand-in for the UI kit's animation easing: starts fast and slows to the end.
package com.norrirel.uikit.animation.interpolator;

import android.view.animation.Interpolator;

public class AnimationInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
