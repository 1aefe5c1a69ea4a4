/*
 * A TextureView for camera preview whose current size can be taken as a TextureViewSize.
 */
package com.priberio.decode.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.priberio.decode.camera.model.TextureViewSize;

/**
 * The preview view the camera fits its picture into.
 */
public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A fresh snapshot on each call; before layout, both sides are 0.
     */
    public TextureViewSize getTextureViewSize() {
        return new TextureViewSize(getWidth(), getHeight());
    }
}
