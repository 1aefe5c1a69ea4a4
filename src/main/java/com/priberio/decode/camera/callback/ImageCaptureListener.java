/*
 * Handles each image an ImageReader makes available. It copies plane 0 into a byte array kept
 * across frames and records width, height, crop rectangle and the plane's pixel and row strides in
 * a reused Camera2Info. It then hands the CameraInfo wrapper to the ImageDecode singleton. The
 * strides travel with the bytes so the decoder can step over row padding, and an exception during
 * a frame is printed and that frame skipped.
 */
package com.priberio.decode.camera.callback;

import android.media.Image;
import android.media.ImageReader;

import com.priberio.decode.camera.callback.info.Camera2Info;
import com.priberio.decode.camera.callback.info.CameraInfo;
import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.scan.listener.OnScanListener;

import java.nio.ByteBuffer;

/**
 * class: 相机2拍照回调
 */

public class ImageCaptureListener implements ImageReader.OnImageAvailableListener {
    private String TAG = "ImageCaptureListener";
    private byte[] imageBytes;

    private CameraInfo cameraInfo;
    private Camera2Info camera2Info;
    private OnScanListener scanListener;

    public ImageCaptureListener(OnScanListener scanListener) {
        this.scanListener = scanListener;
        init();
    }

    private void init() {
        cameraInfo = new CameraInfo();
        camera2Info = new Camera2Info();
        cameraInfo.setInfo(camera2Info);
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        try {
            Image image = imageReader.acquireNextImage();


            int width = image.getWidth();
            int height = image.getHeight();

            Image.Plane mPlane = image.getPlanes()[0];
            int pixelStride = mPlane.getPixelStride();//像素移动步
            // Row stride can exceed width times pixel stride: with width 640, pixel stride 1 and
            // row stride 704, each row carries 64 padding bytes.
            int rowStride = mPlane.getRowStride();//行移动步，表示每行像素的长度，有效长度和 Padding 区域

            ByteBuffer buffer = mPlane.getBuffer();

            //创建imageBytes数组
            if (imageBytes == null) {
                // Sized from the first frame's buffer and reused afterwards, so later frames are
                // expected to have the same buffer size.
                imageBytes = new byte[buffer.remaining()];
            }
            buffer.get(imageBytes);

            camera2Info.setHeight(height);
            camera2Info.setWidth(width);
            camera2Info.setCropRect(image.getCropRect());
            camera2Info.setData(imageBytes);
            camera2Info.setPixelStride(pixelStride);
            camera2Info.setRowStride(rowStride);

            // Closed once its bytes are copied, before decoding starts; decoding is skipped when
            // no listener is set.
            image.close();
            if (scanListener != null) {
                ImageDecode.getInstance().startDecode(false, cameraInfo, scanListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setOnScanListener(OnScanListener scanListener) {
        this.scanListener = scanListener;
    }
}
