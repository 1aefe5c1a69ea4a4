/*
 * Drives a Camera1 device behind CameraAgent: initDevice builds the preview callback, openDevice
 * starts the preview at once if the TextureView's surface exists or waits for
 * onSurfaceTextureAvailable, and closeDevice releases the camera. Starting opens camera 0, picks a
 * preview size close to the view's aspect ratio, sets NV21, orientation, zoom, ISO and focus,
 * scales the view to fill it, and attaches the callback that feeds frames to the decoder.
 * previewSize and displayRotation are written during configuration and read by computeTransform
 * and the preview callback.
 */
package com.priberio.decode.camera.v1;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.priberio.decode.annotation.NotProguard;
import com.priberio.decode.camera.CameraAgent;
import com.priberio.decode.camera.callback.CameraOnePreviewCallback;
import com.priberio.decode.camera.compare.CameraOneCompareSizes;
import com.priberio.decode.camera.compare.CameraOneSizeCompareSizes;
import com.priberio.decode.camera.model.CameraOneSizeInfo;
import com.priberio.decode.camera.model.TextureViewSize;
import com.priberio.decode.camera.view.AutoFitTextureView;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.configuration.SDKConfig;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.utils.ToastUtil;
import com.priberio.lib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class: 相机1管理类
 */

public class CameraOneManager implements TextureView.SurfaceTextureListener, CameraAgent {
    private final String TAG = CameraOneManager.class.getSimpleName();
    private Camera camera;
    private AutoFitTextureView textureView;
    /**
     * Set by configureCamera and read by computeTransform and CameraOnePreviewCallback; null
     * before the first configuration.
     */
    private Camera.Size previewSize;
    private Activity activity;
    private CameraOnePreviewCallback previewCallback;
    /**
     * Screen rotation in degrees saved by setCameraDisplayOrientation for computeTransform.
     */
    private int displayRotation;

    @Override
    public void initDevice(OnScanListener scanListener) {
        // Must run before openDevice, because startPreview attaches this callback and a null
        // callback delivers no frames.
        previewCallback = new CameraOnePreviewCallback(this, scanListener);
    }

    @Override
    public void openDevice(Activity activity, TextureView textureView) {
        if (SDKConfig.isShowLog) {
            ToastUtil.show(activity, "Camera1");
        }
        // The view must be an AutoFitTextureView, since computeTransform uses its
        // getTextureViewSize; any other TextureView fails this cast.
        this.textureView = (AutoFitTextureView) textureView;
        this.activity = activity;
        //当前 TextureView 可用时，打开 Camera
        if (this.textureView.isAvailable()) {
            startPreview(this.textureView.getSurfaceTexture());
        } else {
            this.textureView.setSurfaceTextureListener(this);
        }
    }


    @Override
    public void closeDevice() {
        releaseCamera();
    }

    @Override
    public boolean switchFlashlight(boolean isOpenLight) {
        // Turning on returns true only when a camera is open and torch mode was applied.
        if (isOpenLight) {
            return openLight();
        } else {
            return offLight();
        }
    }

    @Override
    public void setOnScanListener(OnScanListener scanListener) {
        // Has no effect before initDevice, since there is no callback to update yet.
        if (previewCallback != null) {
            previewCallback.setOnScanListener(scanListener);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture; the camera is released only
        // through closeDevice.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void startPreview(SurfaceTexture surface) {
        try {
            // An already open camera is reused. Configuration must precede computeTransform
            // because it sets previewSize and displayRotation, and the frame callback is attached
            // after startPreview.
            if (camera == null) {
                camera = Camera.open(0);
            }
            if (camera == null) {
                return;
            }

            configureCamera(camera);
            textureView.setTransform(computeTransform());

            camera.setPreviewTexture(surface);
            camera.startPreview();
            camera.setPreviewCallback(previewCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // A camera opened or kept for this preview is not held after a failure.
            releaseCamera();
        }

    }

    /**
     * 计算TextureView的矩阵填充
     *
     * @return 需要填充的矩阵
     */
    protected Matrix computeTransform() {
        // Swaps preview width and height in portrait, then stretches the axis whose ratio falls
        // short and centres the result, so the overflow is cropped.
        TextureViewSize textureViewSize = textureView.getTextureViewSize();
        float previewH, previewW;
        // 根据屏幕方向得到Camera预览的尺寸（横竖切换需要宽高互换）
        // 一般相机宽比高大
        //  |---|    |------|
        //  |   | or |      |
        //  |   |    |------|
        //  |---|
        //  w=height
        //  h=width
        if (displayRotation == 0 || displayRotation == 180) {
            previewH = previewSize.width;
            previewW = previewSize.height;
        } else {//横屏
            previewH = previewSize.height;
            previewW = previewSize.width;
        }

        // 计算出预览画面和TextureView的宽高比
        final float surface_ratio = (float) textureViewSize.getWidth() / (float) textureViewSize.getHeight();
        final float preview_ratio = previewW / previewH;

        float hScale = 1.0f, wScale = 1.0f;

        // 如果预览画面宽高比大于TextureView的宽高比，横向拉伸
        if (surface_ratio < preview_ratio) {
            // Example: rotation 0 and preview 1920x1080 give previewW 1080, previewH 1920, ratio
            // 0.5625; a 1080x2340 view has ratio 0.4615, so wScale is about 1.219 and dx about
            // -118, shifting the widened image left to stay centred.
            wScale = preview_ratio / surface_ratio;
        } else {// 否则纵向拉伸
            hScale = surface_ratio / preview_ratio;
        }
        // 计算图片的偏移量大小
        final float dx = (textureViewSize.getWidth() - textureViewSize.getWidth() * wScale) / 2.0f;
        final float dy = (textureViewSize.getHeight() - textureViewSize.getHeight() * hScale) / 2.0f;

        // 获取矩阵对象
        final Matrix matrix = new Matrix();
        // 设置矩阵的拉伸比例
        matrix.setScale(wScale, hScale);
        // 偏移拉伸后的图片为居中位置
        matrix.postTranslate(dx, dy);

        return matrix;
    }

    /**
     * 设置相机的参数信息
     *
     * @param camera 相机硬件对象
     */
    void configureCamera(Camera camera) {
        // 设置相机参数
        Camera.Parameters parameters = camera.getParameters();
        flattenParameters(parameters);
        // 设置预览格式
        parameters.setPreviewFormat(ImageFormat.NV21);
        // 设置显示方向
        setCameraDisplayOrientation(camera);
        // 获得最佳预览尺寸
        previewSize = chooseOptimalSize(parameters);
        // Published for other code; releaseCamera sets it back to null.
        SDKConfig.camera1Size = previewSize;
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        //设置闪光灯
        setFlashParameters(parameters);
        // 设置缩放
        setZoom(parameters);
        // 设置Iso
        setIso(parameters);
        // 持续聚焦
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        // The parameter changes above take effect only through this one call; display orientation
        // was already applied to the camera directly.
        camera.setParameters(parameters);
    }

    private void setCameraDisplayOrientation(Camera camera) {
        int degrees = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        displayRotation = degrees;
        // Combines the sensor mounting angle of camera 0 with screen rotation.
        int result;
        // Back camera, orientation 90 at rotation 0: (90 - 0 + 360) % 360 = 90. Front camera,
        // orientation 270 at rotation 90: (270 + 90) % 360 = 0, and the mirror step keeps 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; //  compensate the mirror
        } else {
            //后置
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 选择最优尺寸
     *
     * @param parameters 相机选项
     * @return 最优尺寸
     */
    private Camera.Size chooseOptimalSize(Camera.Parameters parameters) {
        //获取宽比高大返回，预览宽高比和view宽高比一致
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // 排序
        Collections.sort(previewSizes, new CameraOneCompareSizes());

        // 屏幕宽高
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        // Swapped so width is always the longer side, matching the width-over-height ratios used
        // below.
        if (width < height) {
            int t = width;
            width = height;
            height = t;
        }
        LogUtil.i(TAG, "preview screenWidth:" + width);
        LogUtil.i(TAG, "preview screenHeight:" + height);
        // 找出所有的与屏幕高宽比相同的全部尺寸列表
        List<Camera.Size> widthLargerSizes = new ArrayList<>();
        for (Camera.Size size : previewSizes) {
            // Exact ratio test in integer arithmetic: with a 1920x1080 view, 1280x720 passes
            // because 1280 * 1080 / 1920 = 720; the division truncates any fraction.
            if (size.height == size.width * height / width) {
                widthLargerSizes.add(size);
            }
        }

        // ======找出所有满足的宽高比后，找到其中最大的值
        if (widthLargerSizes.size() > 0) {
            // Among exact matches, the maximum under CameraOneCompareSizes wins.
            return Collections.max(widthLargerSizes, new CameraOneCompareSizes());
        }
        // ======没有找到与屏幕相同的宽高比，在所有尺寸中找与屏幕宽高比最接近的
        // 通过与屏幕的宽高比的对比，取最接近屏幕宽高比的值作为最佳预览值
        Camera.Size findSize = findSizeByRatio((float) width / height, previewSizes, height);
        if (findSize != null) {
            widthLargerSizes.add(findSize);
        }
        // The list can hold only the one fallback size here; if that search returned null, the
        // maximum over all supported sizes is used.
        if (widthLargerSizes.size() > 0) {
            return Collections.max(widthLargerSizes, new CameraOneCompareSizes());
        } else {
            // 哪个大取哪个
            return Collections.max(previewSizes, new CameraOneCompareSizes());
        }
    }

    /**
     * 找出与屏幕高宽比最接近的尺寸
     *
     * @param comparedRatio 将要去比较的尺寸高宽比
     * @param sizes         将要在其中寻找的尺寸集合
     * @param screenHeight  屏幕高度
     * @return 最接近的尺寸，找不到时为null
     */
    public Camera.Size findSizeByRatio(float comparedRatio, List<Camera.Size> sizes, int screenHeight) {
        float tolerance = 0.3f;

        List<CameraOneSizeInfo> sizeInfos = new ArrayList<>();
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            // First pass: only sizes within 0.2 of the target ratio and at least screenHeight
            // tall; rate, size and cha (absolute ratio gap) go to CameraOneSizeCompareSizes, whose
            // Collections.max result wins.
            if (isRatioClose(size, comparedRatio) && size.height >= screenHeight) {
                CameraOneSizeInfo sizeInfo = new CameraOneSizeInfo();
                float cha = Math.abs(comparedRatio - ratio);
                sizeInfo.setRate(ratio);
                sizeInfo.setSize(size);
                sizeInfo.setCha(cha);

                sizeInfos.add(sizeInfo);
            }
        }

        if (sizeInfos.size() > 0) {
            CameraOneSizeInfo maxSizeInfo = Collections.max(sizeInfos, new CameraOneSizeCompareSizes());
            return maxSizeInfo.getSize();
        } else {
            // An empty first pass falls back to the widening search starting at 0.3.
            return findSizeByRatioWithTolerance(tolerance, comparedRatio, sizes, screenHeight);
        }
    }

    /**
     * 在一定比较精度的情况下，找出与屏幕高宽比最接近的尺寸
     *
     * @param tolerance     比较的精度（比值区间半径）
     * @param comparedRatio 将要去比较的尺寸高宽比
     * @param sizes         将要在其中寻找的尺寸集合
     * @param screenHeight  屏幕高度
     * @return 最接近的尺寸，找不到时为null
     */
    public Camera.Size findSizeByRatioWithTolerance(float tolerance, float comparedRatio, List<Camera.Size> sizes, int screenHeight) {
        List<CameraOneSizeInfo> sizeInfos = new ArrayList<>();
        // 过滤出在一个区间内存在且高度>=屏幕的高度
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            if (isRatioWithin(tolerance, size, comparedRatio) && size.height >= screenHeight) {
                CameraOneSizeInfo sizeInfo = new CameraOneSizeInfo();
                float cha = Math.abs(comparedRatio - ratio);
                sizeInfo.setRate(ratio);
                sizeInfo.setSize(size);
                sizeInfo.setCha(cha);

                sizeInfos.add(sizeInfo);
            }

        }
        // 符合条件的找出比较得到一个最佳的size
        if (sizeInfos.size() > 0) {
            CameraOneSizeInfo maxSizeInfo = Collections.max(sizeInfos, new CameraOneSizeCompareSizes());
            return maxSizeInfo.getSize();
        } else {
            // 如果在当前比较精度下无法找出合法的值，则降低精确度（扩大区间范围）再次递归查找，精度超过1后放弃
            if (tolerance > 1f) {
                return null;
            } else {
                return findSizeByRatioWithTolerance(tolerance + 0.1f, comparedRatio, sizes, screenHeight);
            }
        }
    }

    public boolean isRatioWithin(float tolerance, Camera.Size size, float comparedRatio) {
        float ratio = (float) size.width / size.height;
        // Inclusive bound: a 4:3 size (1.333) against a 16:9 target (1.778) differs by 0.444, so
        // it first passes at tolerance 0.5.
        return Math.abs(ratio - comparedRatio) <= tolerance;
    }

    public boolean isRatioClose(Camera.Size size, float comparedRatio) {
        float ratio = (float) size.width / size.height;
        // Fixed 0.2 window used only by the first pass of findSizeByRatio.
        return Math.abs(ratio - comparedRatio) <= 0.2;
    }


    /**
     * Null until configureCamera runs; releaseCamera does not clear this field.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    private void setFlashParameters(Camera.Parameters parameters) {
        // Raw parameter keys: flash-value is 1 only for one model at API level 3, otherwise 2, and
        // flash-mode is set to off in both cases.
        if (Build.MODEL.contains("Behold II") && Build.VERSION.SDK_INT == 3) {
            //noinspection deprecation
            parameters.set("flash-value", 1);
        } else {
            //noinspection deprecation
            parameters.set("flash-value", 2);
        }
        //noinspection deprecation
        parameters.set("flash-mode", "off");
    }

    private void setZoom(Camera.Parameters parameters) {

        int tenDesiredZoom = Constants.CURRENT_CAMERA_ZOOM;

        String maxZoomString = parameters.get("max-zoom");
        String motZoomValuesString = parameters.get("mot-zoom-values");
        // Zoom is touched only when the device exposes max-zoom or mot-zoom-values.
        if (maxZoomString != null || motZoomValuesString != null) {
            // Ratios and the chosen level live in static Constants fields and are computed once,
            // on an empty list and a level of -1, so later openings reuse them.
            if (Constants.zooms.size() == 0) {
                Constants.zooms = parameters.getZoomRatios();
            }

            if (Constants.camera_zoom_level == -1) {
                Constants.camera_zoom_level = findZoomIndex(Constants.zooms, tenDesiredZoom);
            }

            //noinspection deprecation
            parameters.set("zoom", String.valueOf(Constants.camera_zoom_level));
        }
    }

    private void setIso(Camera.Parameters parameters) {
        String isoValues = parameters.get("iso-values");
        if (isoValues != null && isoValues.length() > 0) {
            String[] isoArray = isoValues.split(",");
            int index = -1;
            if (null != isoArray && isoArray.length > 0) {
                for (int i = 0; i < isoArray.length; i++) {
                    // Takes the first entry containing "100": for "auto,ISO100,ISO200" iso becomes
                    // "ISO100"; with no such entry iso is left unchanged.
                    if (isoArray[i].indexOf("100") != -1) {
                        index = i;
                        break;
                    }
                }
            }

            if (index != -1) {
                //noinspection deprecation
                parameters.set("iso", isoArray[index]);
            }
        }
    }

    private int findZoomIndex(List<Integer> zooms, int desiredZoom) {
        // Returns the first index whose ratio is at least desiredZoom, or 0 when none is: ratios
        // [100, 150, 200] with desiredZoom 120 give 1.
        int zoomIndex = 0;
        for (int i = 0; i < zooms.size(); i++) {
            int zoom = zooms.get(i);
            if (zoom >= desiredZoom) {
                zoomIndex = i;
                break;
            }
        }
        return zoomIndex;
    }

    private void releaseCamera() {
        // Does nothing when no camera is held, so closeDevice can run more than once.
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
                camera.autoFocus(null);
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released even when a call above fails. Clearing the reference lets the next
                // startPreview open the camera again.
                camera.release();
                camera = null;
                SDKConfig.camera1Size = null;
            }
        }
    }

    private void flattenParameters(Camera.Parameters parameters) {
        //noinspection deprecation
        parameters.flatten();
    }

    /**
     * 打开闪光灯
     */
    @NotProguard
    private boolean openLight() {
        // True only when a camera is open and setParameters completed without an exception.
        boolean isOpen = false;
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                isOpen = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;

    }

    /**
     * 关闭闪光灯
     */
    @NotProguard
    private boolean offLight() {
        boolean isOpen = false;
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }


}
