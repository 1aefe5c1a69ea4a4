// Small stand-in for RCLayout's RCImageView (com.gcssloop.widget), written from its callers.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
