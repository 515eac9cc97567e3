package com.tortevo.mobile.core.presentation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevo.mobile.core.presentation.RecyclerViewHolder;
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that turns its domain data D into a list of items and shows each item through the
 * first of its subadapters that accepts it: the subadapter's view makes the row, and its
 * transformator gives the row's view model and listener.
 */
public abstract class MVPTransformAdapter<D> extends RecyclerView.Adapter<RecyclerViewHolder<BaseDataView2<Object, Object>>> {

    private final List<Object> items = new ArrayList<>();
    private D domainData;
    private List<Subadapter<?, ?, ?, Object>> subadapters;

    public abstract List<?> transformData(D data);

    public abstract List<Subadapter<?, ?, ?, Object>> subadapters();

    /**
     * Keeps data as the domain data, replaces the items with its transformation and redraws the list.
     */
    public void setDataToDisplay(D data) {
        domainData = data;
        List<?> transformed = transformData(data);
        items.clear();
        items.addAll(transformed);
        notifyDataSetChanged();
    }

    public D getDomainData() {
        return domainData;
    }

    public List<Object> getItems() {
        return items;
    }

    public int positionOf(Object item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The index of the first subadapter that accepts the item.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        List<Subadapter<?, ?, ?, Object>> all = getSubadapters();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).accepts(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No subadapter accepts " + item);
    }

    @NonNull
    @Override
    public RecyclerViewHolder<BaseDataView2<Object, Object>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseDataView2<Object, Object> view = getSubadapters().get(viewType).createView();
        view.createView(parent.getContext(), parent);
        return new RecyclerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder<BaseDataView2<Object, Object>> holder, int position) {
        getSubadapters().get(holder.getItemViewType()).bind(holder.getView(), items.get(position), position);
    }

    private List<Subadapter<?, ?, ?, Object>> getSubadapters() {
        if (subadapters == null) {
            subadapters = subadapters();
        }
        return subadapters;
    }
}
