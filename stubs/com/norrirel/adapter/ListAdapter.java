// Stand-in for the UI kit's RecyclerView adapter over a list model: holders from the factory (a
// TypeEntry item binds the data it wraps), then the footer views, redrawn when the model changes.
package com.norrirel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrirel.adapter.model.IListModel;
import com.norrirel.adapter.model.TypeEntry;
import com.norrirel.adapter.viewholder.ItemViewHolder;
import com.norrirel.adapter.viewholder.ItemViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final Context context;
    private final IListModel<T> model;
    private final ItemViewHolderFactory factory;
    private final List<View> footers = new ArrayList<>();

    public ListAdapter(Context context, IListModel<T> model, ItemViewHolderFactory factory) {
        this.context = context;
        this.model = model;
        this.factory = factory;
        model.getDataObservable().registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addFooter(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return model.getCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < model.getCount() ? factory.getViewType(model, position) : FOOTER_TYPE;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder<>(frame);
        }
        return factory.create(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position < model.getCount()) {
            Object item = model.getItem(position);
            if (item instanceof TypeEntry) {
                item = ((TypeEntry) item).data;
            }
            holder.onBindItemData(item);
            holder.onBindItemEvent(item, holder.listener);
        } else {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View footer = footers.get(position - model.getCount());
            if (footer.getParent() != frame) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                frame.removeAllViews();
                frame.addView(footer);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        holder.onDetachedFromWindow();
    }
}
