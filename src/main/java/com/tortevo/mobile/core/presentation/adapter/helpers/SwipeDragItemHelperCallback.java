/*
 * Translates ItemTouchHelper callbacks into calls on the list adapter. Movement flags come from
 * the adapter's drag and swipe directions. A move is carried out only when the adapter accepts the
 * drop. The row picked up for a drag is remembered, so that the end of the drag is reported once,
 * for that row only.
 */
package com.tortevo.mobile.core.presentation.adapter.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

/**
 * Passes the drags and swipes of an ItemTouchHelper on to the list's adapter.
 */
public class SwipeDragItemHelperCallback extends ItemTouchHelper.Callback {

    private final SwipeDragItemTouchHelperAdapter adapter;
    /**
     * The row whose drag started and has not ended yet; clearView compares holders by identity
     * against it.
     */
    @Nullable
    private RecyclerView.ViewHolder dragged;

    @Inject
    public SwipeDragItemHelperCallback(SwipeDragItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A null from the adapter falls back to up and down, so a row that names no drag
        // directions can still be reordered vertically.
        Integer dragDirs = adapter.getDragDirs(viewHolder.getBindingAdapterPosition());
        return makeMovementFlags(dragDirs == null ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : dragDirs,
                adapter.getSwipeDirs(recyclerView, viewHolder));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // Returning false leaves both rows where they are and tells ItemTouchHelper that no move
        // happened.
        if (!adapter.canDropOver(from, to)) {
            return false;
        }
        adapter.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemSwipe(viewHolder.getBindingAdapterPosition(), direction);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is reported; a swipe or the idle state, where the holder is
        // null, leaves dragged unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragged = viewHolder;
            adapter.onStartDrag(viewHolder);
        }
    }

    /**
     * Ends the drag of the row that was dragged; a swiped row was not.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == dragged) {
            dragged = null;
            adapter.onEndDrag(viewHolder);
        }
    }
}
