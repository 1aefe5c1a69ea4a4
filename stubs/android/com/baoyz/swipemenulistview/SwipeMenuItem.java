// Small stand-in for SwipeMenuListView's SwipeMenuItem, written from its callers.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    String title;
    int titleSize, titleColor, background, width;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** A drawable or colour resource id. */
    public void setBackground(int resId) {
        background = resId;
    }

    /** In px. */
    public void setWidth(int width) {
        this.width = width;
    }
}
