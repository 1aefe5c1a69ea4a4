// Small stand-in for SwipeMenuListView's SwipeMenuCreator, written from its callers.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
