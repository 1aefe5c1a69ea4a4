/*
 * The constructor registers a global layout listener on the activity's decor view, and every
 * layout pass compares the visible height with the last stored one. setListener may be called
 * later, since a null listener is skipped.
 */
package com.zalrabex.hqky.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes away, from the change of the window's visible
 * height (a change of more than 200 px counts).
 */
public class SoftKeyBoardListener {
    private OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    public SoftKeyBoardListener(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                int change = visibleHeight - height;
                // The first pass only records the height, because visibleHeight starts at 0.
                if (visibleHeight != 0 && listener != null) {
                    if (change > 200) {
                        listener.keyBoardShow(change);
                    } else if (change < -200) {
                        listener.keyBoardHide(-change);
                    } else {
                        // A change within 200 px returns without storing the new height, so the
                        // baseline stays at the last big change. Example: 1800 to 1000 gives 800
                        // and keyBoardShow(800); back to 1800 gives -800 and keyBoardHide(800).
                        return;
                    }
                }
                visibleHeight = height;
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
