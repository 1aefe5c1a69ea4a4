package com.priberio.decode.decode.info;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Size of the preview view and the scan frame's place on it, used to crop the camera frames.
 */
public class ScreenInfo {
    private Point previewSize;
    private Rect scanningFrameInfo;

    public Point getPreviewSize() { return previewSize; }
    public void setPreviewSize(Point previewSize) { this.previewSize = previewSize; }
    public Rect getScanningFrameInfo() { return scanningFrameInfo; }
    public void setScanningFrameInfo(Rect scanningFrameInfo) { this.scanningFrameInfo = scanningFrameInfo; }
}
