/*
 * Pads every RecyclerView item by fixed amounts: horizontalSpacing left and right, verticalSpacing
 * top and bottom.
 */
package com.alrezo.grundfos.ui.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecorator extends RecyclerView.ItemDecoration {
    private int horizontalSpacing, verticalSpacing;

    public GridItemDecorator(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // Insets of neighbouring items add up, so a spacing of 8 px leaves 16 px between items but
        // only 8 px at the outer edges.
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;
        outRect.top = verticalSpacing;
    }
}
