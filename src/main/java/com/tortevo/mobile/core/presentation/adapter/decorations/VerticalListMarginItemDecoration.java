package com.tortevo.mobile.core.presentation.adapter.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Margins in dp around the rows of a vertical list: left, top and right around every row, and the
 * bottom margin below the last one.
 */
public class VerticalListMarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public VerticalListMarginItemDecoration(Context context, int leftDp, int topDp, int rightDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        left = Math.round(leftDp * density);
        top = Math.round(topDp * density);
        right = Math.round(rightDp * density);
        bottom = Math.round(bottomDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(left, top, right, last ? bottom : 0);
    }
}
