/*
 * A FrameLayout that inflates its own content in every constructor and sends clicks from four slot
 * views to one replaceable ToolbarListenerAdapter. A subclass changes the layout by overriding
 * getLayoutId, which runs during construction. The styling methods look views up by id on each
 * call, so the layout must contain the ids they use. The alpha methods act on whatever background
 * initStyle or a caller has set.
 */
package com.ct.rantu.business.widget.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elravo.svg.SvgDrawableUtil;

import com.ct.rantu.R;

/**
 * A toolbar whose look comes from the layout of getLayoutId(), base_tool_bar unless a subclass
 * names its own. Clicks on its slots, the views
 * tool_bar_left_icon, tool_bar_left_text, tool_bar_title and tool_bar_right_btn_1, go to the
 * action listener.
 */
public class BaseToolBar extends FrameLayout implements View.OnClickListener {

    /**
     * Null until setActionListener is called; while it is null, clicks are ignored.
     */
    private ToolbarListenerAdapter actionListener;

    public BaseToolBar(Context context) {
        super(context);
        // Every constructor ends in init, so the layout is inflated whether the view is created in
        // code or from XML.
        init(context);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Called from the constructor before a subclass's own fields are set, so an override must
     * return a fixed id and not depend on the subclass's state.
     */
    public int getLayoutId() {
        return R.layout.base_tool_bar;
    }

    /** Inflates the layout into this toolbar; its slots send their clicks here. */
    public void init(Context context) {
        // attachToRoot is true, so the inflated views become this toolbar's children.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        for (int id : new int[]{R.id.tool_bar_left_icon, R.id.tool_bar_left_text, R.id.tool_bar_title, R.id.tool_bar_right_btn_1}) {
            View slot = findViewById(id);
            // A layout may leave out any slot; only the slots that exist get this view as their
            // click listener.
            if (slot != null) {
                slot.setOnClickListener(this);
            }
        }
    }

    /** The default look: the opaque toolbar colour. */
    public void initStyle() {
        // Replaces any background with a solid colour, which a later setBgAlpha then fades.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tool_bar_bg));
    }

    /** The background's opacity, from 0 (clear) to 1. */
    public void setBgAlpha(float alpha) {
        Drawable background = getBackground();
        // With no background there is nothing to fade, so the call does nothing.
        if (background != null) {
            // mutate keeps the change from reaching other views that share the drawable's state;
            // the cast truncates, so an alpha of 0.5 gives (int) 127.5 = 127.
            background.mutate().setAlpha((int) (alpha * 255));
        }
    }

    public void resetBgAlpha() {
        setBgAlpha(1.0f);
    }

    /** The default look: the opaque colour, and the back button in the left slot. */
    public void setupDefault() {
        // Colour first, then icon; the left slot must be present and be an ImageView for the cast
        // and call to work.
        initStyle();
        ((ImageView) findViewById(R.id.tool_bar_left_icon)).setImageResource(R.drawable.ic_tool_bar_back);
    }

    /**
     * The title slot must be present and be a TextView in the layout.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tool_bar_title)).setText(title);
    }

    /** Shows the SVG icon of this id in the left slot. */
    public void setLeftSlot1(int svgId) {
        ((ImageView) findViewById(R.id.tool_bar_left_icon)).setImageDrawable(SvgDrawableUtil.getDrawable(svgId));
    }

    /** The colour (a colour value) of the slots' icons. */
    public void setDrawableColor(int color) {
        ((ImageView) findViewById(R.id.tool_bar_left_icon)).setColorFilter(color);
    }

    /** Hides the line under the toolbar. */
    public void hideDivider() {
        // Needs a tool_bar_divider view in the layout; without one, findViewById returns null and
        // this call throws a NullPointerException.
        findViewById(R.id.tool_bar_divider).setVisibility(GONE);
    }

    public void setActionListener(ToolbarListenerAdapter listener) {
        // The slots were wired to this view in init, not to the listener, so a new listener takes
        // effect from the next click.
        this.actionListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (actionListener == null) {
            return;
        }
        // Clicks are routed by view id, so the mapping works for any layout that reuses these ids.
        int id = view.getId();
        if (id == R.id.tool_bar_left_icon) {
            actionListener.onLeft1SlotClick(view);
        } else if (id == R.id.tool_bar_left_text) {
            actionListener.onLeft2SlotClick(view);
        } else if (id == R.id.tool_bar_title) {
            actionListener.onCenterSlotClick(view);
        } else if (id == R.id.tool_bar_right_btn_1) {
            actionListener.onRight1SlotClick(view);
        }
    }
}
