package com.priberio.decode.scan.assist;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.TextureView;
import android.widget.ImageView;

import com.priberio.decode.decode.info.ScreenInfo;

/**
 * Measures the preview and the scan frame shown over it.
 */
public class PreviewAssist {

    /** The preview's size and the frame's rect relative to the preview. */
    public ScreenInfo getScreenInfo(ImageView frame, TextureView preview) {
        int[] frameAt = new int[2];
        int[] previewAt = new int[2];
        frame.getLocationInWindow(frameAt);
        preview.getLocationInWindow(previewAt);
        int left = frameAt[0] - previewAt[0];
        int top = frameAt[1] - previewAt[1];
        ScreenInfo info = new ScreenInfo();
        info.setPreviewSize(new Point(preview.getWidth(), preview.getHeight()));
        info.setScanningFrameInfo(new Rect(left, top, left + frame.getWidth(), top + frame.getHeight()));
        return info;
    }
}
