// Small stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written from its callers.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows carry the menu built by the creator at their right end. A swipe to the left
 * shows a row's menu, a swipe to the right hides it; tapping a menu item reports row and item index.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private final int slop;
    private float downX, downY;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = convertView != null ? (Row) convertView : new Row();
                View content = adapter.getView(position, row.content, parent);
                if (content != row.content) {
                    row.removeView(row.content);
                    row.addView(content, 0);
                    row.content = content;
                }
                row.position = position;
                row.menuView.setVisibility(GONE);
                return row;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            if (row instanceof Row && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                ((Row) row).menuView.setVisibility(dx < 0 ? VISIBLE : GONE);
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The adapter's view with the row's menu laid over its right end. */
    private class Row extends FrameLayout {
        int position;
        View content;
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView = new LinearLayout(getContext());

        Row() {
            super(SwipeMenuListView.this.getContext());
            if (creator != null) creator.create(menu);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView tv = new TextView(getContext());
                tv.setText(item.title);
                tv.setTextSize(item.titleSize);
                tv.setTextColor(item.titleColor);
                tv.setBackgroundResource(item.background);
                tv.setGravity(Gravity.CENTER);
                final int index = i;
                tv.setOnClickListener(v -> {
                    if (listener != null && !listener.onMenuItemClick(position, menu, index)) {
                        menuView.setVisibility(GONE);
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
