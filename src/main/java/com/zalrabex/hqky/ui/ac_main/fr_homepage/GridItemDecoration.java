/*
 * Sets RecyclerView item offsets for a grid with a header: with the header flag on, adapter
 * position 0 gets no inset, positions 1, 3, 5 and so on get 15 on top and 5 on the right, and
 * positions 2, 4, 6 and so on get 5 on the left and 15 on top; with the flag off nothing is set.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends  RecyclerView.ItemDecoration{
    public GridItemDecoration(Context context) {

    }

    public GridItemDecoration(Context context,boolean hasHeader) {
        this(context);
        this.hasHeader=hasHeader;
    }

    /**
     * Only the two-argument constructor sets this; the one-argument form leaves it false.
     */
    private boolean hasHeader;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(hasHeader){
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            } else if (position % 2 == 1) {
                //根据列数进行变化
                outRect.set(0, 15, 5, 0);
            } else if (position % 2 == 0) {
                outRect.set(5, 15, 0, 0);
            }
        }

    }
}
