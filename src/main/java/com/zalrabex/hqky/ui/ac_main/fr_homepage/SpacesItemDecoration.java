/*
 * Spaces grid items evenly by computing each cell's column from its adapter position and splitting
 * a fixed gap between neighbouring cells, with or without outer edges.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*设置图片之间的间距*/
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取每个view的位置
        int position = parent.getChildAdapterPosition(view);
        //计算图片位于第几列（关键）
        int column = position % spanCount;
        // With 3 spans and a spacing of 30, the left/right pairs are 30/10, 20/20 and 10/30, so
        // inner gaps and both edges are 30; the first row also gets a top gap and every row gets a
        // bottom gap.
        if (includeEdge) {
            //第column列的左边距spacing-column*spacing/spanCount
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            //第一行
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With 3 spans and a spacing of 30: 0/20, 10/10 and 20/0. Inner gaps are 30 and the edges 0.
            // Integer division rounds when spacing is not a multiple of spanCount.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, leaving no outer edge above the grid.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
