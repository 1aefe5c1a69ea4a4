package com.priberio.decode.camera.model;

import android.hardware.Camera;

/**
 * A candidate preview size with its ratio and its distance (cha) from the view's ratio.
 */
public class CameraOneSizeInfo {
    private float rate;
    private Camera.Size size;
    private float cha;

    public void setRate(float rate) { this.rate = rate; }
    public Camera.Size getSize() { return size; }
    public void setSize(Camera.Size size) { this.size = size; }
    public float getCha() { return cha; }
    public void setCha(float cha) { this.cha = cha; }
}
