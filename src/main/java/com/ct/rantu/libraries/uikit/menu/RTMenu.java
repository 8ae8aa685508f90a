/*
 * Builds a dialog that lists the given strings as tappable rows. Builder gathers the items and the
 * listener, and the package-private constructor makes the Container and then one row per item.
 * Nothing here shows the dialog; that is left to the caller, through container.dialog.
 */
package com.ct.rantu.libraries.uikit.menu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu dialog: one row per item. Picking a row closes the dialog and reports the row's index.
 */
public final class RTMenu {
    public final Container container;

    RTMenu(Context context, String[] items, OnSelectListener listener) {
        container = new Container(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.length; i++) {
            // The lambda needs an effectively final value, and this copy gives each row its own
            // position.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(items[i]);
            row.setTextSize(16);
            row.setTextColor(0xFF212121);
            row.setGravity(Gravity.CENTER);
            // 52 dp scaled by the display density, e.g. 156 px at a density of 3.
            row.setMinHeight((int) (52 * density));
            row.setOnClickListener(view -> {
                // The dialog closes first, so a tap closes the menu even when no listener was set.
                container.dialog.dismiss();
                if (listener != null) {
                    listener.onMenuSelect(this, index);
                }
            });
            container.list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnSelectListener {
        void onMenuSelect(RTMenu menu, int index);
    }

    /** The menu's dialog and the list of its rows. */
    public static final class Container {
        public final Dialog dialog;
        public final LinearLayout list;

        Container(Context context) {
            list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(0xFFFFFFFF);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(list);
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * Defaults to an empty array, so a menu built without setItems has no rows.
         */
        private String[] items = new String[0];
        private OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(String[] items, OnSelectListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public RTMenu build() {
            return new RTMenu(context, items, listener);
        }
    }
}
