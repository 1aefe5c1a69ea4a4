/*
 * Runs a camera scan screen that asks for camera and phone-state permissions, sets up a scan
 * manager with app and phone details, and previews the camera while the activity is in the
 * foreground. When a scanned result holds a tpid= field, the text after it, up to the next &, is
 * sent to the presenter with the saved token and the terminal id from the launching intent. The
 * presenter answers through licenceSuccess or licenceFail, and both close this screen. Scanning
 * starts in onResume and stops in onPause, and the listener is unregistered in onDestroy.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.LicenceBean;
import com.zalrabex.hqky.ui.ac_macpass.MacPassActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.pubilclib.SharedPreferencesManger;
import com.priberio.decode.authorization.SDKManager;
import com.priberio.decode.camera.view.AutoFitTextureView;
import com.priberio.decode.scan.PriberioScanManage;
import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.model.AppInfo;
import com.priberio.decode.scan.model.PhoneInfo;
import com.priberio.decode.scan.result.ScanResult;
import com.priberio.lib.utils.SystemUtil;

public class ScanfActivity extends BaseActivity<ScanfModel, ScanfView,ScanfPresent> implements ScanfView {
    private ImageView iv_title_right, iv_title_left;
    private TextView tv_title;
    private Context mContext;
    private RelativeLayout rltitle;
    /**
     * Request code that onRequestPermissionsResult matches to pick out this screen's own
     * permission request.
     */
    private static final int REQUEST_STATE_PERMISSION = 1;//权限申请

    private PriberioScanManage mPriberioScanManage;
    private AutoFitTextureView mTextureView;//预览控件
    private String TAG = "ScanfActivity";
    /**
     * Read from the launching intent in initdata and sent with each licence request.
     */
    private String mid = "";//终端ID
    /**
     * Holds the full raw text of the last product scan result, including the tpid= field.
     */
    private String mpass = "";//扫描得到的二维码
    private String tpid = "tpid=";//二维码中设备码前的字段,需要过滤掉
    /**
     * Device code cut out of mpass between the tpid= prefix and the next &.
     */
    private String mcode = "";

    private int mScanMode = 0;//扫码模式
    /**
     * Both must be granted before the scan manager is initialised, and onRequestPermissionsResult
     * reads the grant results in this same order.
     */
    private String[] mPermissions = {Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE};

    @Override
    public ScanfModel createModel() {
        return new ScanfModelImpl(this);
    }

    /**
     * The activity is its own view, so the presenter calls licenceSuccess and licenceFail on this
     * instance.
     */
    @Override
    public ScanfView createView() {
        return this;
    }

    @Override
    public ScanfPresent createPresenter() {
        return new ScanfPresent();
    }

    /**
     * Called after the server accepted the code: the returned serial number, password and scan
     * count go to MacPassActivity, and finish removes the scanner from the back stack.
     */
    @Override
    public void licenceSuccess(LicenceBean bean) {
        showMsg("设备扫码成功");
        Intent mintent = new Intent();
        mintent.setClass(ScanfActivity.this, MacPassActivity.class);
        mintent.putExtra(KeyConfig.sn, bean.getResult().getDeviceSN());
        mintent.putExtra(KeyConfig.mpass, bean.getResult().getPassword());
        mintent.putExtra(KeyConfig.scanCount, bean.getResult().getScanTimes());
        startActivity(mintent);
        finish();

    }

    @Override
    public void licenceFail(String s) {
        // Any failure shows the message and leaves the screen, with no retry from here.
        showMsg(s);
        finish();
    }


    @Override
    protected void initdata() {
        Intent mIntent = getIntent();
        mid = mIntent.getStringExtra(KeyConfig.mid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        mContext = this;
        // initPriberioScan runs before initdata, so mid is still empty during setup; mid is only
        // read later, when a code is sent.
        initPriberioScan();
        initdata();
    }

    @SuppressLint("NewApi")
    private void initPriberioScan() {
        mTextureView = findViewById(R.id.act_preview);


        iv_title_left = findViewById(R.id.iv_title_left);
        iv_title_left.setImageResource(R.mipmap.tleftarrw);
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_title_right = findViewById(R.id.iv_title_right);
        iv_title_right.setVisibility(View.GONE);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("示例应用");
        tv_title.setTextColor(Color.parseColor("#ffffff"));

        rltitle = findViewById(R.id.rltitle);
        rltitle.setBackgroundColor(Color.parseColor("#00000000"));


        mPriberioScanManage = new PriberioScanManage();
        // Below Android 6.0, permissions are granted at install time, so the manager is
        // initialised at once; from 6.0 on it waits for the runtime grant if any permission is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermissionAllGranted(mPermissions)) {
                requestPermissions(mPermissions, REQUEST_STATE_PERMISSION);
            } else {
                initPriberioManage();
            }
        } else {
            initPriberioManage();
        }

    }

    /**
     * Returns false at the first permission that is not granted; an empty array gives true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reached either straight from initPriberioScan or from the permission callback after both
     * grants; it registers mOnScanListener, which onDestroy later unregisters, and turns the
     * flashlight on.
     */
    private void initPriberioManage() {
        //初始化扫码模块
        mPriberioScanManage.init();
        //设置扫码模式
        mPriberioScanManage.setScanMode(mScanMode);
        //注册回调
        mPriberioScanManage.registerScanListener(mOnScanListener);
        //设置定位信息
        mPriberioScanManage.setLocationDetails(0.0, 0.0, "地址");
        //设置APP信息
        mPriberioScanManage.setAppInfo(getAppInfo());
        //设置手机信息
        mPriberioScanManage.setPhoneInfo(getPhoneInfo());
        //开闪光灯
        mPriberioScanManage.switchFlashlight(true);

    }

    /**
     * 请求权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STATE_PERMISSION) {
            // Camera at index 0 and phone state at index 1 must both be granted; on denial, the
            // manager is left uninitialised and only an error is logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.i("tag", "权限申请成功");
                initPriberioManage();
            } else {
                Log.e("tag", "权限申请失败");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the preview each time the activity comes back to the foreground, pairing with
        // stopScan in onPause.
        prepareScan();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void prepareScan() {
        statScan();
    }

    private void statScan() {
        mPriberioScanManage.startScan(this, mTextureView);
    }

    public AppInfo getAppInfo() {
        AppInfo appInfo = new AppInfo();
        // The language and the locale from SystemUtil are joined with an underscore.
        appInfo.setLang(SystemUtil.getSystemtLanguage(mContext) + "_" + SystemUtil.getLocale(mContext));
        appInfo.setPackagename(SystemUtil.getPackageName(mContext));
        // The key comes from the SDK authorization manager for this context.
        appInfo.setSunkey(getSDKKey());
        appInfo.setUserName("-1");
        return appInfo;
    }

    /**
     * 获取手机信息
     */
    public PhoneInfo getPhoneInfo() {
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setImei(SystemUtil.getImei(mContext));
        phoneInfo.setBrand(SystemUtil.getBrand());
        phoneInfo.setModel(SystemUtil.getModel());
        phoneInfo.setOstype("0");
        phoneInfo.setOsVersion(SystemUtil.getSystemVersion());
        return phoneInfo;
    }

    /**
     * 获取sunkey
     */
    private String getSDKKey() {
        return SDKManager.getInstance().getSDKKey(mContext);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPriberioScanManage != null) {
            mPriberioScanManage.stopScan();
        }
    }

    /**
     * mPriberioScanManage is created in onCreate, so no null check is made here, unlike onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        mPriberioScanManage.unRegisterScanListerer(mOnScanListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the capture overlay is linked to the preview again each
        // time.
        ImageView iv_capture = findViewById(R.id.iv_capture);
        //设置定位辅助
        mPriberioScanManage.setPreviewAssist(iv_capture, mTextureView);
    }

    /**
     * Each handler calls decodeReset before reading the result.
     */
    private OnScanListener mOnScanListener = new OnScanListener() {
        @Override
        public void onScanPriberio(ScanResult scanResult) {
            mPriberioScanManage.decodeReset();
            mpass = scanResult.result;
            try {
                // Searches for tpid= without regard to case; for a=1&TPID=AB12&b=2 the match at
                // index 4 gives AB12 once the text is cut at the next &. The bounds check skips
                // start positions too close to the end, and if nothing matches, the loop ends and
                // scanning goes on.
                for (int i = 0; i < mpass.length(); i++) {
                    if (i <= mpass.length() - tpid.length() &&
                            mpass.regionMatches(true, i, tpid, 0, tpid.length())) {
                        mcode = mpass.substring(i + tpid.length());
                        int partion = mcode.indexOf("&");
                        // When no & follows, indexOf returns -1 and substring throws; a null
                        // result fails on length() the same way, and the catch below turns both
                        // into the exit message.
                        mcode = mcode.substring(0, partion);
                        ((ScanfPresent)presenter).licence(SharedPreferencesManger.getToken(), mid, mcode);
                        // Scanning stops once the request is sent, so the same code is not sent
                        // again while the presenter waits.
                        mPriberioScanManage.stopScan();
                        break;
                    }
                }
            } catch (Exception e) {
                //解析失败说明扫描了非本产品的二维码,退出扫描
                showMsg("退出扫描,非本产品数码");
                finish();
            }
        }

        @Override
        public void onScanQr(ScanResult scanResult) {
            mPriberioScanManage.decodeReset();
            // Results delivered here are only logged, and scanning is not stopped.
            Log.e(TAG, "onScanQr" + scanResult.result);
        }

        @Override
        public void onError(ScanResult scanResult) {
            mPriberioScanManage.decodeReset();
            // Errors only log the state code, and the screen stays open.
            Log.e(TAG, "扫码失败状态" + scanResult.state);
        }
    };
}
