package com.zalrabex.hqky.ui.ac_mypublish;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The picture grid's layout: a plain grid; with a wrap_content height it lays out all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
