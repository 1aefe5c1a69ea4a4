/*
 * A singleton that turns camera preview frames into luminance buffers, crops them to the on-screen
 * scanning frame and decodes them, using DecodeManager in tracing and anti-counterfeit modes or
 * ZXing in QR mode. startDecode submits one pool task per frame, and the static scanType set by
 * setScanType picks the path when the task runs. The volatile flags scanOpen and resultAccepted
 * gate the work: the first task to take a result clears both under the ImageDecode.class lock, so
 * later results are dropped until resetDecode reopens them. Results go out as ScanResult messages
 * with what 1000 through a lazily built ResultHandler, or to DecodeResultDispose for DecodeManager
 * results. getScanRect caches the mapped crop rectangle once screen info is present, and release
 * clears that cache.
 */
package com.priberio.decode.decode;

import android.graphics.Point;
import android.graphics.Rect;

import com.duoyi.qrdecode.BarcodeFormat;
import com.duoyi.qrdecode.DecodeEntry;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.scan.lib.DecodeManager;
import com.priberio.decode.authorization.SDKManager;
import com.priberio.decode.camera.callback.info.Camera2Info;
import com.priberio.decode.camera.callback.info.CameraInfo;
import com.priberio.decode.camera.callback.info.CameraOneInfo;
import com.priberio.decode.code.model.ScanType;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.decode.constant.DecodeConstant;
import com.priberio.decode.decode.handle.DecodeResultDispose;
import com.priberio.decode.decode.image.YUVDealWith;
import com.priberio.decode.decode.info.DecodeResultInfo;
import com.priberio.decode.decode.info.ScreenInfo;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.result.ResultHandler;
import com.priberio.decode.scan.result.ScanResult;
import com.priberio.decode.scan.result.test.TestInfo;
import com.priberio.decode.thread.ThreadPool;
import com.priberio.decode.utils.log.SdkLog;
import com.priberio.lib.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * 扫码图像解码
 */

public class ImageDecode {
    private final static String TAG = "ImageDecode";
    /**
     * Static, so setScanType changes it for the single instance, and queued decode tasks read it
     * when they run rather than when they are submitted.
     */
    static ScanType scanType = ScanType.tracing; //扫码类型

    /**
     * Checked at the start of each decode task; a taken result, stopDecode and release all clear
     * it.
     */
    volatile boolean scanOpen = true; //是否继续扫码
    /**
     * Read and cleared only inside the ImageDecode.class lock, so among concurrent tasks just the
     * first decoded text is delivered.
     */
    volatile boolean resultAccepted = true; //是否处理结果
    /**
     * False only in QR mode, where decodeAndDispatch returns before calling DecodeManager.
     */
    private volatile boolean decodeAllowed = true; //是否允许解码;

    private Set<String> seenResults = new LinkedHashSet<>();
    private OnScanListener scanListener; //扫码结果回调
    private DecodeManager decodeManager; //解码算法
    private MultiFormatReader multiFormatReader; //zxing方式的二维码解码器

    private Random random = new Random();
    private int pendingCount = 0;
    private int retryCount = 0;

    private static volatile ImageDecode instance; //单例
    private BarcodeFormat barcodeFormat; //条码格式
    private ScanResult scanResult; //扫码结果信息

    private ResultHandler resultHandler; //解码结果处理
    private Rect scanRect;
    Rect scanningFrame;

    private DecodeResultInfo decodeResultInfo; //解码结果信息
    DecodeResultDispose resultDispose = new DecodeResultDispose();

    Point previewSize;

    private ImageDecode() {
        initDecoder();
    }

    /**
     * Double-checked locking; the field is volatile so another thread never sees a half-built
     * instance.
     */
    public static ImageDecode getInstance() {
        if (instance == null) {
            synchronized (ImageDecode.class) {
                if (instance == null) {
                    instance = new ImageDecode();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化解码器
     */
    private void initDecoder() {
        decodeManager = new DecodeManager();//解码算法

        scanResult = new ScanResult(); //扫码结果信息
        barcodeFormat = new BarcodeFormat();//条码格式
        barcodeFormat.a(2);
        barcodeFormat.a(1);
        ArrayList possibleFormats = new ArrayList();
        decodeHints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, possibleFormats);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(decodeHints);
        // decodeAndDispatch reads this flag in anti-counterfeit mode: while it is false and not in
        // test mode, the decoder is reopened instead of posting the text.
        Constants.ScanInfo.LOAD_SCAN_DATA = false;
    }

    /**
     * 开始解码
     * @param isScanOne 是否为Camera1的预览数据
     * @param cameraInfo 相机预览信息
     * @param scanListener 扫码结果回调
     */
    public void startDecode(boolean isScanOne, CameraInfo cameraInfo, OnScanListener scanListener) {
        // Stored before the network check so the error post below can reach it; sendResult binds
        // the handler to this listener only once, so a later listener takes effect only after
        // release drops the handler.
        this.scanListener = scanListener;
        //真实解码的时候,如果网络没有就直接回调一个错误
        //判断是否是二维码扫码
        boolean is2DScan = ScanType.qr == scanType;
        //判断是否有网
        if (!is2DScan && !Constants.NetInfo.isHaveNet) {
            // Non-QR modes need the network: without it, state 10002 is posted with scan type 1
            // and no task is submitted, while QR decoding still runs offline.
            postResultText("网络没有连接？请检查网络设置.", 10002, 1);
            SdkLog.d(TAG, "网络错误");
            return;
        }
        // Runs on a pool thread; several frames can be in flight at once, which is why result
        // taking is locked.
        Runnable decodeRunnable = new Runnable() {
            @Override
            public void run() {
                //取消标识符
                if (!scanOpen) return;
                // 判断是哪种方式扫码
                if (isScanOne) {//one
                    // Camera1 preview data is passed through convertPreviewFrame before cropping.
                    CameraOneInfo cameraOneInfo = cameraInfo.getCameraOneInfo(); //获取相机预览尺寸
                    byte[] cameraOneFrame=getCameraOneFrame(cameraOneInfo); //获取预览数据
                    try {
                        // Non-QR frames are cropped, squared and resized for DecodeManager; QR
                        // frames are rotated and passed to ZXing.
                        if (ScanType.qr != scanType) {
                            decodeScanFrame(cameraOneFrame, cameraOneInfo.getWidth(), cameraOneInfo.getHeight(), scanType);
                        } else {
                            decodeRotatedQr(cameraOneFrame, cameraOneInfo.getWidth(), cameraOneInfo.getHeight(), ScanType.qr);
                        }
                    } catch (Exception e) {
                        // A failing frame is only printed, so the next frame simply tries again.
                        e.printStackTrace();
                    }
                } else {
                    //two
                    Camera2Info camera2Info = cameraInfo.getCamera2Info();
                    byte[] camera2Frame=getCamera2Frame(camera2Info);
                    try {
                        if (ScanType.qr != scanType) {
                            //解码和防伪
                            decodeScanFrame(camera2Frame, camera2Info.getWidth(), camera2Info.getHeight(), scanType);
                        } else {
                            //二维码解码
                            decodeRotatedQr(camera2Frame, camera2Info.getWidth(), camera2Info.getHeight(), ScanType.qr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        ThreadPool.getInstance().getExecutor().submit(decodeRunnable);
    }

    final String decodeFrame(byte[] data, int width, int height, int cropWidth, int cropHeight) {
        return DecodeEntry.a(this.barcodeFormat, data, width, height, 0, 0, cropWidth, cropHeight);
    }

    /**
     * 获取Camera2数据
     * @param camera2Info
     * @return
     */
    private byte[] getCamera2Frame(Camera2Info camera2Info) {
        // 获取预览大小
        int width = camera2Info.getWidth();
        int height = camera2Info.getHeight();
        // The Y plane alone is width times height bytes, e.g. 307200 for 640x480; a buffer of
        // exactly that size is used as is, any other size is rebuilt from the planes into NV21.
        int sum = width * height;
        byte[] yuv = camera2Info.getData();

        if (yuv.length != sum) {
            yuv = YUVDealWith.yuv420ToNv21(
                    camera2Info.getYPlane(),
                    camera2Info.getVPlane(),
                    camera2Info.getUPlane(),
                    camera2Info.getData());
        }
        return yuv;
    }

    /**
     * 获取one数据
     * @param cameraOneInfo
     * @return
     */
    private byte[] getCameraOneFrame(CameraOneInfo cameraOneInfo) {
        // details : 原始预览数据
        byte[] frame = cameraOneInfo.getData();
        return YUVDealWith.convertPreviewFrame(frame,
                cameraOneInfo.getWidth(),
                cameraOneInfo.getHeight());
    }

    /**
     * 解码和防伪
     * @param frame 图片数据
     * @param frameWidth 图片宽
     * @param frameHeight 图片高
     * @param scanType 扫码类型
     */
    private void decodeScanFrame(byte[] frame, int frameWidth, int frameHeight, ScanType scanType) throws ExecutionException, InterruptedException {
        //crop
        Rect scanRect = getScanRect(frameWidth, frameHeight);
        // The crop comes from the scanning frame mapped into frame coordinates, or from the whole
        // frame when no screen info was set.
        frame = YUVDealWith.cropFrame(frame, frameWidth, frameHeight, scanRect);
        // The target rectangle is bounded by 720x720.
        Rect targetRect = YUVDealWith.computeTargetRect(scanRect.width(), scanRect.height(), 720, 720);
        int width = scanRect.width();
        int height = scanRect.height();
        // A non-square crop is first squared to its shorter side, then either cropped down or
        // scaled to the target depending on whether that side exceeds the target width; e.g. a
        // 600x900 crop becomes 600x600 first.
        if (height != width) {
            frame = YUVDealWith.cropToSquare(frame, width, height);
            width = Math.min(width, height);
            targetRect = YUVDealWith.computeTargetRect(width, width, 720, 720);
            if (height > width) {
                if (width > targetRect.width()) {
                    frame = YUVDealWith.cropSquareFrame(frame, width, targetRect);
                } else {
                    frame = YUVDealWith.scaleFrame(frame, width, width, targetRect);
                }
            } else if (height > targetRect.width()) {
                frame = YUVDealWith.cropSquareFrame(frame, height, targetRect);
            } else {
                frame = YUVDealWith.scaleFrame(frame, height, height, targetRect);
            }
        } else if (width > targetRect.width()) {
            frame = YUVDealWith.cropFrame(frame, width, height, targetRect);
        } else {
            frame = YUVDealWith.scaleFrame(frame, width, height, targetRect);
        }
        // The size handed to the decoder is the longer side of the full preview frame, e.g. 1280
        // for 1280x720.
        frameWidth = frameWidth >= frameHeight ? frameWidth : frameHeight;
        //不是二维码扫码的话就去解码
        if (ScanType.qr != ImageDecode.scanType) {
            //真正的解码防伪流程入口
            decodeAndDispatch(frame, frameWidth, scanType); //解码+防伪
        }
    }


    private void decodeRotatedQr(byte[] frame, int frameWidth, int frameHeight, ScanType scanType) throws ExecutionException, InterruptedException {
        Rect scanRect = getScanRect(frameWidth, frameHeight);
        byte[] cropped = YUVDealWith.cropFrame(frame, frameWidth, frameHeight, scanRect);
        byte[] rotated = new byte[cropped.length];
        // 顺时针旋转90度
        for (int row = 0; row < scanRect.height(); row++) {
            for (int col = 0; col < scanRect.width(); col++) {
                // Pixel (row, col) of a crop w wide and h high lands at output row col, column
                // h-1-row, a clockwise turn; e.g. with w 4 and h 3, the top-left pixel goes to
                // index 2, the top-right of the 3-wide output.
                rotated[((scanRect.height() * col) + scanRect.height()) - row - 1] = cropped[(scanRect.width() * row) + col];
            }
        }
        if (ScanType.qr == scanType) {
            // The rectangle is passed so ZXing can use its swapped dimensions.
            decodeWithZxing(rotated, scanRect, scanType);
        }
    }


    /**
     * 真正解码过程
     * @param frame 图片数据
     * @param size 图片大小
     */
    private void decodeAndDispatch(byte[] frame, int size, ScanType scanType) {
        String result = null; //解码字符串
        //不能解码的话,直接返回
        if (!decodeAllowed) return;
        // Decode time is measured around the DecodeManager call alone and stored with the result.
        long decodeTime = System.currentTimeMillis();
        result = decodeManager.decode(frame, size, scanType.getValue());
        decodeTime = System.currentTimeMillis() - decodeTime;
        // No code found: the frame is dropped silently and the flags stay open.
        if (result == null) return;
        // Authorization is checked only after a successful decode; a failure posts 10003 but
        // leaves the flags open, so the next decoded frame posts it again.
        boolean state = SDKManager.getInstance().checkAuthStatus();
        if (!state) {
            postResultText("授权信息获取失败,请检查网络连接", 10003, 1);
            SdkLog.d(TAG, "秘钥未授权");
            return;
        }
        // The same class lock guards decodeWithZxing, so only one task can pass the resultAccepted
        // check.
        synchronized (ImageDecode.class) {//加锁处理
            if (!resultAccepted) return;
            scanOpen = false;
            resultAccepted = false; //已经有结果了
            // One DecodeResultInfo is reused for every result.
            if (decodeResultInfo == null) {
                decodeResultInfo = new DecodeResultInfo();
            }
            decodeResultInfo.setResult(result);
            decodeResultInfo.setScanType(scanType);
            decodeResultInfo.setDecodeTime(decodeTime);
            // In anti-counterfeit mode the text is posted with state 2 when scan data loading or
            // test mode is on, otherwise scanning reopens at once; dispatchResult runs in both
            // cases.
            if (scanType == ScanType.authenticIdentification) {
                if (Constants.ScanInfo.LOAD_SCAN_DATA || Constants.Test.isTest) {
                    postResultText(result, 2, scanType.getValue());
                } else {
                    resetDecode();
                }
            }
            dispatchResult(decodeResultInfo);
        }
    }

    /**
     * Synchronized on the instance because the one MultiFormatReader is shared and reset after
     * each use, so QR tasks run one at a time here.
     */
    private synchronized void decodeWithZxing(byte[] rotatedFrame, Rect rect, ScanType scanType) {
        String text;
        // 数据已旋转,宽高互换
        PlanarYUVLuminanceSource planarYUVLuminanceSource = new PlanarYUVLuminanceSource(rotatedFrame, rect.height(), rect.width(), 0, 0, rect.height(), rect.width(), false);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(planarYUVLuminanceSource));
        try {
            try {
                // NotFoundException means no code in this frame; it is printed and the flags stay
                // open.
                text = this.multiFormatReader.decodeWithState(binaryBitmap).getText();
                if (text != null) {
                    synchronized (ImageDecode.class) {
                        if (text != null) {
                            if (this.resultAccepted) {
                                scanOpen = false;
                                resultAccepted = false; //已经有结果了
                                // QR results are posted directly with state 1, not through
                                // dispatchResult.
                                postResultText(text, 1, scanType.getValue());
                            }
                        }
                    }
                }
            } catch (NotFoundException e) {
                e.printStackTrace();
            }
        } finally {
            // Reset in finally so state from this decode never carries into the next frame.
            this.multiFormatReader.reset();
        }
    }


    private Map<DecodeHintType, Object> decodeHints;


    /**
     * 解码信息分发
     * @param info
     */
    public void dispatchResult(DecodeResultInfo info) {
        // Passes this instance along with the info to the result handler.
        resultDispose.handleResult(this, info);
    }


    /**
     * 通过handler返回扫码结果
     * @param result 扫码结果
     * @param state 扫码状态码
     * @param scanType 扫码类型
     */
    public void postResultText(String result, int state, int scanType) {
        // Each post sends its own ScanResult, so a queued message keeps its fields.
        ScanResult scanResult = new ScanResult();
        scanResult.result = result;
        scanResult.state = state;
        scanResult.scanType = scanType;
        sendResult(scanResult);
    }

    /**
     * 返回扫码结果，包含handler
     *
     * @param state    结果状态
     * @param result   扫码结果
     * @param scanType 扫码类型
     */
    public void onDecodeResult(int state, String result, int scanType) {
        // Same message as postResultText but with state as the first argument.
        ScanResult scanResult = new ScanResult();
        scanResult.result = result;
        scanResult.state = state;
        scanResult.scanType = scanType;
        sendResult(scanResult);
    }

    /**
     * 通过handler返回扫码结果
     * @param state 状态码
     * @param result 内容
     * @param scanType 扫码类型
     * @param testInfo 测试信息
     */
    public void onTestResult(int state, String result, int scanType, TestInfo testInfo) {
        ScanResult scanResult = new ScanResult();
        scanResult.result = result;
        scanResult.state = state;
        scanResult.scanType = scanType;
        // Identical to onDecodeResult plus the test info.
        scanResult.testInfo = testInfo;
        sendResult(scanResult);
    }

    /**
     * 通过handler发送扫码结果
     * @param scanResult 扫码结果
     */

    public synchronized void sendResult(ScanResult scanResult) {
        // Built once with the listener current at that time; release nulls it so the next send
        // binds the newest listener.
        if (resultHandler == null) {
            resultHandler = new ResultHandler(this.scanListener);
        }
        // Message code 1000 is the one release removes from the queue.
        resultHandler.sendMessage(resultHandler.obtainMessage(1000, scanResult));
    }

    /**
     * 设置扫描类型
     * @param type  //0. 扫码  1.防伪解码  2.二维码解码
     */
    public synchronized void setScanType(int type) {
        switch (type) {
            case DecodeConstant.DECODE_MODE_TRAC_SOURCE:
            // Unknown values fall into the tracing case together with DECODE_MODE_TRAC_SOURCE.
            default:
                decodeAllowed = true;
                ImageDecode.scanType = ScanType.tracing;
                break;
            case DecodeConstant.DECODE_MODE_ANTI_COUNTERFEITING:
                decodeAllowed = true;
                ImageDecode.scanType = ScanType.authenticIdentification;
                break;
            case DecodeConstant.DECODE_MODE_QR:
                // QR mode disables the DecodeManager path; decodeRotatedQr uses ZXing instead.
                decodeAllowed = false;
                ImageDecode.scanType = ScanType.qr;
                break;
        }
    }

    //恢复解码状态
    public void resetDecode() {
        // Reopens both gates so the next frame can produce and deliver a result.
        scanOpen = true;
        resultAccepted = true;
    }


    //停止解码
    public void stopDecode() {
        // Closes both gates; tasks already past their checks still finish.
        scanOpen = false;
        resultAccepted = false;
    }

    /**
     * A decoded code that gives no result: decoding goes on without a callback.
     */
    public void onDecodeError() {
        // Only reopens scanning; nothing is posted.
        resetDecode();
    }

    public void onError(int code, String msg, int scanType) {
        // The message becomes the result text and the code becomes the state.
        postResultText(msg, code, scanType);
    }

    /**
     * 释放解码资源
     */
    public synchronized void release() {
        // Clears scanOpen but leaves resultAccepted as it was; the cached rectangle is dropped so
        // new screen info is used next time.
        scanOpen = false;
        if (resultHandler != null) {
            resultHandler.removeMessages(1000);
            resultHandler.clearListener();
            resultHandler = null;
        }
        scanRect = null;
        seenResults.clear();
    }

    public synchronized void setScreenInfo(ScreenInfo screenInfo) {
        // Null is ignored; a cached scanRect is kept, so new screen info only takes effect after
        // release.
        if (screenInfo != null) {
            LogUtil.i(TAG, "ScreenInfo");
            this.previewSize = screenInfo.getPreviewSize();
            this.scanningFrame = screenInfo.getScanningFrameInfo();
        }
    }


    private synchronized Rect getScanRect(int width, int height) {
        if (previewSize != null && scanningFrame != null) {
            // Returned as is once computed, even if the frame size passed in changes.
            if (scanRect != null) return scanRect;
            int x;
            int y;
            int xOffset;
            int yOffset;
            // A portrait preview is swapped because the frames arrive in landscape: the screen's
            // top offset becomes the frame x offset.
            if (previewSize.x < previewSize.y) {
                x = previewSize.y;
                y = previewSize.x;
                xOffset = this.scanningFrame.top;
                // The sensor is turned 90°: frame rows run from the screen's right edge.
                yOffset = previewSize.x - this.scanningFrame.right;
            } else {
                x = previewSize.x;
                y = previewSize.y;
                xOffset = this.scanningFrame.left;
                yOffset = this.scanningFrame.top;
            }
            // 获取扫码框的宽高(竖屏时宽高互换).
            int w = previewSize.x < previewSize.y ? scanningFrame.height() : scanningFrame.width();
            int h = previewSize.x < previewSize.y ? scanningFrame.width() : scanningFrame.height();
            //将扫码框的宽高根据显示和屏幕尺寸转换成解码的宽高
            //将扫码框的偏移量根据显示和屏幕尺寸转换成解码的偏移量
            int left = xOffset * width / x;
            int top = yOffset * height / y;
            w = w * width / x;
            h = h * height / y;
            scanRect = new Rect(left, top, left + w, top + h);
            return scanRect;
        }
        LogUtil.w(TAG, "id 失败");
        // Without screen info the whole frame is scanned, and this rectangle is not cached.
        return new Rect(0, 0, width, height);
    }
}
