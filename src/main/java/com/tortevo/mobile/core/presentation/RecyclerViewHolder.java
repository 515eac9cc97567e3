package com.tortevo.mobile.core.presentation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2;

/**
 * Holds a list row: the row's view, whose root view is the item view.
 */
public class RecyclerViewHolder<V extends BaseDataView2<?, ?>> extends RecyclerView.ViewHolder {

    private final V view;

    public RecyclerViewHolder(@NonNull V view) {
        super(view.getRootView());
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
