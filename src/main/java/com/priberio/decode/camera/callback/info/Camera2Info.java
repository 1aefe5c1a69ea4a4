package com.priberio.decode.camera.callback.info;

/**
 * A Camera2 image: its data and its Y, U and V planes.
 */
public class Camera2Info {
    private int width;
    private int height;
    private byte[] data;
    private byte[] yPlane;
    private byte[] uPlane;
    private byte[] vPlane;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public byte[] getData() { return data; }
    public byte[] getYPlane() { return yPlane; }
    public byte[] getUPlane() { return uPlane; }
    public byte[] getVPlane() { return vPlane; }
}
