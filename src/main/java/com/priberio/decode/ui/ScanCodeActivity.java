/*
 * Runs the camera scan screen: onCreate binds the views, builds the scan-line animation and
 * creates the scan manager; each onResume starts the animation and, once camera permission is
 * held, starts scanning with the current mode and the flash on, while onStop stops both and
 * unregisters the listener. onWindowFocusChanged passes the laid-out preview size and scan-frame
 * rectangle to the manager. Results come back through scanListener: links open in WebViewActivity
 * or an outside viewer, other QR text goes to QrcodeResultActivity, and error codes become toasts.
 * The mode buttons and flash button change manager state that startScan reapplies on the next
 * resume.
 */
package com.priberio.decode.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.priberio.decode.R;
import com.priberio.decode.camera.view.AutoFitTextureView;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.decode.constant.DecodeConstant;
import com.priberio.decode.decode.info.ScreenInfo;
import com.priberio.decode.scan.PriberioScanManage;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.result.ScanResult;
import com.priberio.decode.ui.base.CameraBaseActivity;
import com.priberio.decode.ui.view.ErrorDialog;
import com.priberio.decode.utils.ToastUtil;
import com.priberio.lib.utils.SystemUtil;

import java.util.Locale;

/**
 * 主扫描界面
 */
public class ScanCodeActivity extends CameraBaseActivity implements View.OnClickListener {

    private PriberioScanManage scanManager;
    private Context context;
    private ToggleButton flashToggle;
    private RelativeLayout flashBtn;
    private RelativeLayout helpPressLayout;
    private ImageView scanLine;
    private ToggleButton queryBtn, qrCodeBtn, checkCodeBtn;
    private ToggleButton helpBtn;
    private ImageButton backBtn;
    private TranslateAnimation scanAnimation;
    private AutoFitTextureView previewView;
    private TextView codeInfoView;

    /**
     * Kept here, not only in the manager, so startScan can reapply the last chosen mode after
     * every resume.
     */
    private int scanMode = DecodeConstant.DECODE_MODE_TRAC_SOURCE;

    private ImageView captureView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        setContentView(R.layout.activity_scan_code);
        // Order matters: initViews must bind scanLine before initScanLineAnimation uses it, and
        // initScanManager creates scanManager, which the later lifecycle methods assume is
        // non-null.
        initViews();
        initScanLineAnimation();
        initScanManager();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        startScanLineAnimation();
        startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查相机权限，已授权则开始扫描
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startScan() {
        // Both branches start scanning the same way; only M and later check the runtime CAMERA
        // permission first.
        if (SystemUtil.getSDKVersion() >= Build.VERSION_CODES.M) {
            int res = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (res != PackageManager.PERMISSION_GRANTED) {// 未授权
                // A grant is not acted on in the result callback; scanning starts when onResume
                // calls startScan again with permission held.
                requestCameraPermission();
            } else {// 已授权
                // The listener is registered again on every resume to pair with the unregister in
                // onStop.
                scanManager.startScan(ScanCodeActivity.this, previewView);
                scanManager.registerScanListener(scanListener);
                scanManager.setScanMode(scanMode);
                // The flash is switched on at each scan start, and the button state then follows
                // what the manager reports.
                setFlashlight(true);
            }
        } else {
            scanManager.startScan(ScanCodeActivity.this, previewView);
            scanManager.registerScanListener(scanListener);
            scanManager.setScanMode(scanMode);
            setFlashlight(true);
        }
    }

    /**
     * 窗口焦点变化时，把预览框大小和扫码框位置传给扫描管理
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Geometry is read here because view widths and heights stay 0 until layout has run, so
        // reading them in onCreate would send an empty frame.
        super.onWindowFocusChanged(hasFocus);

        Rect rectInWindow = getRectInWindow(captureView);
        Point previewSize = getPreviewSize(previewView);

        ScreenInfo info = new ScreenInfo();// 创建屏幕信息对象
        info.setPreviewSize(previewSize);// 预览视图
        info.setScanningFrameInfo(rectInWindow);// 扫码框信息
        scanManager.setScreenInfo(info);
    }

    private Rect getRectInWindow(ImageView view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int left = location[0];
        int top = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        // Example: a 600x600 frame at window position (240, 400) gives Rect(240, 400, 840, 1000),
        // in window coordinates like the preview size.
        return new Rect(left, top, (left + width), top + height);//布局中的扫码框
    }

    private Point getPreviewSize(TextureView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        return new Point(width, height);//布局中的预览框
    }

    /**
     * 开启相机权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        // Request code 1 is the value onRequestPermissionsResult matches on.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // A denial or an empty result array shows the error dialog; nothing is retried here.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission request was denied.
                ErrorDialog.newInstance("相机权限申请").show(getSupportFragmentManager(), "dialog");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopScanLineAnimation();
        // Stopping here pairs with startScan in onResume, so each visible period has one start and
        // one stop.
        scanManager.stopScan();
        scanManager.unRegisterScanListerer(scanListener);
    }

    /**
     * 扫描回调
     */
    private OnScanListener scanListener = new OnScanListener() {

        @Override
        public void onScanPriberio(ScanResult scanResult) {
            String url = scanResult.result;
            openWebPage(url);// 打开页面

        }

        @Override
        public void onScanQr(ScanResult scanResult) {
            String qrCode = scanResult.result;
            handleQrResult(qrCode);
        }

        @Override
        public void onError(ScanResult scanResult) {
            // Decoding is reset before the error is handled; handleScanError resets again for
            // every code except 10001.
            scanManager.decodeReset();// 重置解码
            handleScanError(scanResult.state, scanResult.result);
        }
    };

    private void openWebPage(String resultString) {
        // Null or empty results open nothing and leave the decoder as it is.
        if (resultString == null || resultString.length() == 0) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_url", resultString);
        startActivity(intent);
    }

    private void handleQrResult(String result) {
        // Empty text and text without "http" only show a toast and reset decoding; nothing is
        // opened.
        if (result == null || result.length() == 0) {
            ToastUtil.show(context, result);
            scanManager.decodeReset();
            return;
        }

        if (!result.contains("http")) {
            ToastUtil.show(context, result);
            scanManager.decodeReset();
            return;
        }

        // Reaching this line means the text contains "http", so it has at least 4 characters and
        // substring(0, 4) cannot throw.
        if (result.substring(0, 4).equals("http")) {
            // The device details go only to the portal; other sites get the link as scanned.
            String link = result;
            String lon = Constants.LocationInfo.longitude + "";
            String lat = Constants.LocationInfo.latitude + "";
            if (result.contains("?")) {
                result = result + "&";
            } else {
                result = result + "?";
            }
            result = result + "lon=" + lon + "&lat=" + lat + "&model=" + Constants.PhoneInfo.model + "&imei=" + Constants.PhoneInfo.imei + "&osversion=" + Constants.PhoneInfo.osVersion;

            // Only a portal host gets the extended URL in the in-app WebView; any other host opens
            // the unchanged link through ACTION_VIEW in whatever app handles it.
            if (isPortalHost(result)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("web_url", result);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, QrcodeResultActivity.class);
            intent.putExtra("result", result);
            startActivity(intent);
        }
    }

    /**
     * Matches the portal host itself or any of its subdomains, ignoring case;
     * "Shop.Decode-Portal.example" matches, while "xdecode-portal.example" does not, because the
     * suffix check needs the leading dot.
     */
    private static boolean isPortalHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("decode-portal.example") || host.endsWith(".decode-portal.example");
    }

    private void initScanManager() {
        previewView = this.findViewById(R.id.texture_camera_preview);
        scanManager = new PriberioScanManage();
        scanManager.init();// 初始化扫描管理
        // This first registration lets results arrive before onResume; startScan registers the
        // same listener again.
        scanManager.registerScanListener(scanListener);
    }

    private void initScanLineAnimation() {
        if (scanAnimation == null) {
            // X stays fixed while Y moves from the top to the full height of the parent, so the
            // line sweeps down the frame.
            scanAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
            scanLine.setVisibility(View.VISIBLE);
            scanAnimation.setDuration(1500);
            scanAnimation.setRepeatCount(Animation.INFINITE);  //设置重复次数
            // With REVERSE and INFINITE repeats, each 1500 ms pass alternates direction, giving a
            // 3 s down-and-up cycle until it is cleared.
            scanAnimation.setRepeatMode(Animation.REVERSE);  //反向执行
            scanAnimation.setInterpolator(new LinearInterpolator());
        }
    }

    // 开始动画
    private void startScanLineAnimation() {
        // The animation object is built once in onCreate and reattached on every resume, because
        // onStop clears it from the view.
        scanLine.setAnimation(scanAnimation);
        scanAnimation.startNow();  // 启动动画
    }

    // 停止动画
    private void stopScanLineAnimation() {
        scanLine.clearAnimation();  // 停止动画
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        flashBtn = findViewById(R.id.camera_flash_btn);
        flashToggle = findViewById(R.id.toggleButton1);
        queryBtn = findViewById(R.id.tbtn_query);
        qrCodeBtn = findViewById(R.id.tbtn_qr_code);
        checkCodeBtn = findViewById(R.id.tbtn_check_code);
        helpBtn = findViewById(R.id.rl_help_btn);
        helpPressLayout = findViewById(R.id.rl_help_press);
        backBtn = findViewById(R.id.ib_back);
        scanLine = findViewById(R.id.iv_scan_line);
        flashBtn.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        qrCodeBtn.setOnClickListener(this);
        checkCodeBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        helpPressLayout.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        codeInfoView = findViewById(R.id.tv_code_info_show);

        captureView = findViewById(R.id.iv_capture); // 扫码框

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tbtn_query) {// 查验和扫码模式
            setQueryMode();
        } else if (id == R.id.tbtn_check_code) {// 校验码模式
            setCheckCodeMode();
        } else if (id == R.id.tbtn_qr_code) {// 二维码模式
            setQrCodeMode();
        } else if (id == R.id.camera_flash_btn) {// 闪光灯
            // The selected state written by setFlashlight tracks the actual flash, so each click
            // flips from the real state.
            if (flashToggle.isSelected()) {
                setFlashlight(false);
            } else {
                setFlashlight(true);
            }
        } else if (id == R.id.rl_help_press) {// 帮助
            openHelp();
        } else if (id == R.id.ib_back) {// 退出
            finish();
        }
    }

    private void openHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * The UI follows isOpenFlashlight() rather than isOpen, so if switching fails, the button
     * still shows the flash's true state.
     */
    private void setFlashlight(boolean isOpen) {
        if (scanManager != null) {
            scanManager.switchFlashlight(isOpen);
            if (scanManager.isOpenFlashlight()) {
                flashBtn.setBackgroundResource(R.drawable.btn_scan_backgroud_press);
                flashToggle.setSelected(true);
            } else {
                flashBtn.setBackgroundResource(R.drawable.btn_scan_backgroud_normal);
                flashToggle.setSelected(false);
            }
        }
    }

    private void setQrCodeMode() {
        if (scanManager != null) {
            // Each mode setter stores the mode, applies it to the manager and checks exactly one
            // of the three toggles.
            scanMode = DecodeConstant.DECODE_MODE_QR;
            scanManager.setScanMode(scanMode);
        }
        queryBtn.setChecked(false);
        qrCodeBtn.setChecked(true);
        checkCodeBtn.setChecked(false);
    }

    private void setCheckCodeMode() {
        if (scanManager != null) {
            scanMode = DecodeConstant.DECODE_MODE_ANTI_COUNTERFEITING;
            scanManager.setScanMode(scanMode);
        }
        queryBtn.setChecked(false);
        qrCodeBtn.setChecked(false);
        checkCodeBtn.setChecked(true);
    }

    private void setQueryMode() {
        if (scanManager != null) {
            scanMode = DecodeConstant.DECODE_MODE_TRAC_SOURCE;
            scanManager.setScanMode(scanMode);
        }
        queryBtn.setChecked(true);
        qrCodeBtn.setChecked(false);
        checkCodeBtn.setChecked(false);
    }

    /**
     * 错误处理
     *
     * @param code
     */
    private void handleScanError(int code, String result) {
        // Every code except 10001 shows a centered toast and then resets decoding; 10002 and 10003
        // share one message, and unknown codes get a generic one.
        switch (code) {
            case -1:
                ToastUtil.showCenter(context, "失败");
                break;
            case 10002:
                ToastUtil.showCenter(context, "授权码key信息错误");
                break;
            case 10003:
                ToastUtil.showCenter(context, "授权码key信息错误");
                break;
            case 10004:
                ToastUtil.showCenter(context, "定位信息错误");
                break;
            case 10005:
                ToastUtil.showCenter(context, "扫码模式发生异常");
                break;
            case 10006:
                ToastUtil.showCenter(context, "扫码结果发生异常");
                break;
            case 10007:
                ToastUtil.showCenter(context, "复制码");
                break;

            case 10001:
                // This returns early and skips the reset below, because the result is opened as a
                // page instead.
                openWebPage(result);// 打开页面
                return;
            default:
                ToastUtil.showCenter(context, "handleSDKData code error");
                break;
        }
        if (scanManager != null) {
            scanManager.decodeReset();
        }
    }

}
