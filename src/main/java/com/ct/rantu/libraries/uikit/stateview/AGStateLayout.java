/*
 * Builds the loading, error and empty views in code and registers each with MultiStateView for its
 * state, leaving the content view to come from the layout. Each state view is a centred vertical
 * column filling the layout. The show methods set any text first and then switch the state.
 * errorText and emptyText are kept as fields so their messages can change on each call.
 */
package com.ct.rantu.libraries.uikit.stateview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ct.rantu.R;
import com.kennyc.view.MultiStateView;
import com.norrirel.uikit.tool.DensityUtil;

/**
 * The states of a page around its content (the child in the layout): a spinner while loading, an
 * error message with a retry button, and the message of an empty state.
 */
public class AGStateLayout extends MultiStateView {
    private final TextView errorText;
    private final TextView emptyText;
    /**
     * Read when the button is tapped, so it can be set or replaced after construction; while it is
     * null a tap does nothing.
     */
    private OnRetryListener retryListener;

    public AGStateLayout(Context context) {
        // Passes null attributes, for making the layout in code.
        this(context, null);
    }

    public AGStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewForState(column(new ProgressBar(context)), VIEW_STATE_LOADING);
        errorText = label(R.color.state_text);
        TextView retry = label(R.color.white);
        retry.setText(R.string.state_retry);
        retry.setBackgroundColor(ContextCompat.getColor(context, R.color.state_button_bg));
        int padding = DensityUtil.dpToPx(context, 8);
        // With the 8 dp value as the unit u, the retry button gets 3u at the sides, u above and
        // below its text, and a 2u top margin; label gave it LinearLayout params, which is what
        // lets the margin be set through that cast.
        retry.setPadding(padding * 3, padding, padding * 3, padding);
        ((LinearLayout.LayoutParams) retry.getLayoutParams()).topMargin = padding * 2;
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        setViewForState(column(errorText, retry), VIEW_STATE_ERROR);
        emptyText = label(R.color.state_text);
        setViewForState(column(emptyText), VIEW_STATE_EMPTY);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        setViewState(VIEW_STATE_LOADING);
    }

    public void showContent() {
        setViewState(VIEW_STATE_CONTENT);
    }

    /** The error state with the message, or the general one. */
    public void showError(String message) {
        errorText.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.state_error) : message);
        setViewState(VIEW_STATE_ERROR);
    }

    public void showEmpty(EmptyStateConfig config) {
        // messageId is a string resource, set before the state switches, so the text is right when
        // the empty view appears.
        emptyText.setText(config.messageId);
        setViewState(VIEW_STATE_EMPTY);
    }

    private TextView label(int colorId) {
        TextView text = new TextView(getContext());
        // LinearLayout params, because every label is placed in a column.
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextColor(ContextCompat.getColor(getContext(), colorId));
        text.setTextSize(15);
        return text;
    }

    private LinearLayout column(View... children) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        // Fills the state layout, so the column's centre gravity puts its children in the middle
        // of the page area.
        column.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View child : children) {
            column.addView(child);
        }
        return column;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
