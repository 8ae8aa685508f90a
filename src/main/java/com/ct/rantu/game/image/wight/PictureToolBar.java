/*
 * A toolbar for picture pages built on BaseToolBar. It supplies the picture_tool_bar layout id,
 * and in init it looks up a left icon, a left text, a title and a right button, registering this
 * toolbar as the click listener on each. The setters change the button's enabled state, colour,
 * text and background, the left icon and its visibility, the left text's visibility, and the
 * title.
 */
package com.ct.rantu.game.image.wight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrirel.uikit.tool.DrawableCompat;
import com.norrirel.uikit.tool.ViewUtil;
import com.ct.rantu.R;
import com.ct.rantu.business.widget.toolbar.BaseToolBar;

public class PictureToolBar extends BaseToolBar {


    private ImageView leftIconView;
    private TextView titleView;
    private TextView rightBtn1View;
    private TextView leftTextView;

    public PictureToolBar(Context context) {
        super(context);
    }

    public PictureToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PictureToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.picture_tool_bar;
    }

    @Override
    public final void init(Context context) {
        // The view lookups run after super.init, and each view gets this toolbar as its click
        // listener, so clicks on all four views reach the OnClickListener this class inherits.
        super.init(context);

        leftIconView = findViewById(R.id.tool_bar_left_icon);
        leftIconView.setOnClickListener(this);

        leftTextView = findViewById(R.id.tool_bar_left_text);
        leftTextView.setOnClickListener(this);

        titleView = findViewById(R.id.tool_bar_title);
        titleView.setOnClickListener(this);

        rightBtn1View = findViewById(R.id.tool_bar_right_btn_1);
        rightBtn1View.setOnClickListener(this);


    }

    /**
     * 设置右侧按钮是否可用，并切换文字颜色
     */
    public void setRightBtn1Enable(boolean enable) {
        rightBtn1View.setEnabled(enable);
        // The colour follows the enabled flag: picture_text_light when enabled and
        // picture_text_disabled when not, set together with the enabled state on every call.
        int color = ContextCompat.getColor(getContext(), enable ? R.color.picture_text_light : R.color.picture_text_disabled);
        rightBtn1View.setTextColor(color);
    }

    public void setRightBtn1Text(CharSequence text) {
        rightBtn1View.setText(text);
    }


    public void setRightBtn1Bg(int resId) {
        // resId is resolved through the button's own context and applied with
        // ViewUtil.setBackground.
        Drawable drawable = DrawableCompat.getDrawable(rightBtn1View.getContext(), resId);
        ViewUtil.setBackground(rightBtn1View, drawable);
    }

    /**
     * 设置左侧的返回按钮的图标
     */
    public void setLeftIcon(int drawableId) {
        // Both setLeftIcon overloads also make the icon visible, undoing an earlier
        // setLeftIconVisible(false).
        Drawable drawable = DrawableCompat.getDrawable(leftIconView.getContext(), drawableId);
        leftIconView.setImageDrawable(drawable);
        leftIconView.setVisibility(VISIBLE);
    }

    public void setLeftIcon(Drawable drawable) {
        leftIconView.setImageDrawable(drawable);
        leftIconView.setVisibility(VISIBLE);
    }

    /**
     * 显示右侧的按钮
     */
    public final void showRightBtn1() {
        rightBtn1View.setVisibility(View.VISIBLE);
    }

    public final void setLeftIconVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space; setLeftTextVisible below
        // hides the left text the same way.
        leftIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setLeftTextVisible(boolean visible){
        leftTextView.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
