// Small stand-in for RCLayout's RCRelativeLayout (com.gcssloop.widget), written from its callers.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
