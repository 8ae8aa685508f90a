/*
 * A Checkable checkbox drawn as a Lottie animation, with a centred text label on top. State
 * changes by two paths. setChecked, which setText also uses, jumps the animation to its end or
 * start and reports fromTouch false. performToggle, which toggle calls, plays the check animation
 * and fades the text in, or resets to the start when unchecking, and reports fromTouch true. The
 * click listener installed in init is a LottieCheckBoxClickListener built with this view.
 */
package com.ct.rantu.game.image.wight;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ct.rantu.R;
import com.ct.rantu.libraries.uikit.lottie.RTLottieAnimationView;

public class LottieCheckBox extends FrameLayout implements Checkable {
    private RTLottieAnimationView animationView;
    private TextView textView;
    private boolean checked;

    public interface OnCheckedChangeListener {
        /**
         * Called when checkbox state changes
         *
         * @param checked CheckBox的选中状态
         * @param fromTouch 是否是用户触发的选中改变
         */
        void onCheckedChanged(boolean checked, boolean fromTouch);
    }

    public LottieCheckBox(Context context) {
        super(context);
        init();
    }

    public LottieCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LottieCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LottieCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        animationView = new RTLottieAnimationView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Added before the text, so the FrameLayout draws the label over the animation.
        addView(animationView, params);

        textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.picture_text_light));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(textView, textParams);

        // Loads the checkbox.json asset. setChecked treats progress 0 as the unchecked frame and 1
        // as the checked one.
        animationView.setAnimation("checkbox.json");
        setOnClickListener(new LottieCheckBoxClickListener(this));

        fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        // A single 300 ms fade, reused for every check.
        fadeInAnimation.setDuration(300L);
    }

    private AlphaAnimation fadeInAnimation;

    /**
     * Changes the checked state of this button.
     *
     * @param checked true to check the button, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {
        // An unchanged state is a no-op with no listener call. Any running animation is cancelled
        // before the jump so it cannot overwrite the progress.
        if (this.checked != checked) {
            animationView.cancelAnimation();
            this.checked = checked;
            animationView.setProgress(this.checked ? 1.0F : 0.0F);

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this.checked, false);
            }
        }
    }

    /**
     * @return The current checked state of the button
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Routes through performToggle, so listeners see fromTouch true even for programmatic
        // toggles.
        performToggle();
    }

    final void performToggle() {
        // Toggles that arrive while the animation runs are ignored, and no listener is called for
        // them.
        if (!animationView.isAnimating()) {
            animationView.cancelAnimation();
            if (!checked) {
                animationView.playAnimation();
                // The previous fade is cleared and the same animation is reattached and restarted,
                // so the label fades in from transparent on every check.
                textView.clearAnimation();
                textView.invalidate();

                textView.setAnimation(fadeInAnimation);
                fadeInAnimation.start();

                checked = true;
            } else {
                // Unchecking is immediate, with no reverse animation.
                animationView.setProgress(0.0F);
                checked = false;
            }

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(checked, true);
            }
        }
    }

    private OnCheckedChangeListener checkedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setText(CharSequence text) {
        // Text and state are tied: non-empty text checks the box through setChecked, and empty or
        // null text unchecks it. Each reports fromTouch false, and only when the state actually
        // changes.
        textView.setText(text);
        // 如果text为空，则视为未选中
        setChecked(!TextUtils.isEmpty(text));
    }

    public void setTextSize(int size){
        // The size goes to TextView.setTextSize(float), which reads it as scaled pixels.
        textView.setTextSize(size);
    }

    public void setTextColor(int color){
        textView.setTextColor(color);
    }

}
