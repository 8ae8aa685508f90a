/*
 * Subclasses LottieAnimationView without changes; the three constructors pass straight to the
 * parent's, so the view can be made in code or inflated from XML.
 */
package com.ct.rantu.libraries.uikit.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The app's Lottie animation view.
 */
public class RTLottieAnimationView extends LottieAnimationView {

    public RTLottieAnimationView(Context context) {
        super(context);
    }

    public RTLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
