package com.tortevo.mobile.core.presentation.adapter.helpers;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows can be dragged to another position and swiped away.
 */
public interface SwipeDragItemTouchHelperAdapter {

    boolean canDropOver(int currentPosition, int targetPosition);

    /**
     * The directions in which the row can be dragged; null for up and down.
     */
    @Nullable
    Integer getDragDirs(int position);

    void onItemMove(int fromPosition, int toPosition);

    void onItemSwipe(int position, int direction);

    int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onEndDrag(RecyclerView.ViewHolder viewHolder);
}
