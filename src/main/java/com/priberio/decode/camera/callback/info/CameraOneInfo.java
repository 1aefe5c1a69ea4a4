package com.priberio.decode.camera.callback.info;

/**
 * A Camera1 preview frame: NV21 data of width x height.
 */
public class CameraOneInfo {
    private int width;
    private int height;
    private byte[] data;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
}
