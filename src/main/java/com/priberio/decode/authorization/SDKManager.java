/*
 * Gates use of the scanning SDK on a server authorization check and caches what the server returns
 * in shared preferences. initialize stores the Application context, sets up config, local
 * broadcast and activity tracking, then runs the check. If the last recorded check is under 24
 * hours old and a cached service URL exists, the cached camera params are applied and no request
 * is made. Otherwise the package name, manifest API key and device details are posted to the
 * verify endpoint, and the response sets the static authorization flag, applies camera type and
 * zoom to global settings, and persists URL, timestamp and params. checkAuthStatus reports that
 * flag and prompts a retry on failure, while resetBaseUrl clears the cache and points later
 * requests at a new server.
 */
package com.priberio.decode.authorization;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.priberio.decode.R;
import com.priberio.decode.annotation.NotProguard;
import com.priberio.decode.authorization.model.CameraParamsBean;
import com.priberio.decode.authorization.model.DemoModel;
import com.priberio.decode.authorization.model.DemoModelBean;
import com.priberio.decode.camera.configuration.CameraConfiguration;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.scan.addition.AdditionMessageManage;
import com.priberio.decode.utils.ActivityLifecycleManager;
import com.priberio.decode.utils.ConfigManager;
import com.priberio.lib.net.RetrofitManage;
import com.priberio.lib.net.callback.NetCallback;
import com.priberio.lib.net.rxjava.NetObserver;
import com.priberio.lib.net.url.NetBaseUrl;
import com.priberio.lib.utils.SystemUtil;
import com.priberio.lib.utils.log.LogUtil;
import com.priberio.lib.utils.sharedpreferences.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@NotProguard
public class SDKManager {

    private static final String TAG = SDKManager.class.getSimpleName();

    /**
     * Lazily created single instance, built by getInstance.
     */
    private static SDKManager mSDKSdkManager;
    private AlertDialog mSdkAuthFailureDialog;
    /**
     * Static, so it outlives instances: set true by a usable cached URL or a "0" result code, set
     * false by a rejection, a network error or resetBaseUrl.
     */
    private static boolean mIsAuthorization;
    private LocalBroadcastManager mLocalBroadcastManager;

    private Context mContext;

    private NetObserver mNetObserver;
    private RetrofitManage mRetrofitManage;

    /**
     * Range value from the last accepted response; stays "0" until one arrives.
     */
    private String range = "0";
    /**
     * Once true, accepted responses stop writing the check timestamp, so after a reset every later
     * initialize goes to the network.
     */
    private boolean hasResetServerUrl = false;

    private SDKManager() {
    }

    /**
     * Double-checked: the lock is taken only while no instance exists yet, and the second null
     * test stops two racing threads from each creating one.
     */
    public static SDKManager getInstance() {
        if (mSDKSdkManager == null) {
            synchronized (SDKManager.class) {
                if (mSDKSdkManager == null) {
                    mSDKSdkManager = new SDKManager();
                }
            }
        }
        return mSDKSdkManager;
    }

    @NotProguard
    public void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }

        // The instance is process-wide and keeps this context for good, so only the Application
        // context is accepted.
        if (!(context instanceof Application)) {
            throw new RuntimeException("context must be an Application Context");
        }

        mContext = context;
        ConfigManager.getInstance().init(mContext);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        ActivityLifecycleManager.getInstance().init(mContext);
        // Must run after mContext is set, since the check reads shared preferences and builds the
        // request from it.
        getSDKAuthorizaion();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the maximum age of a cached authorization.
     */
    private final long CHECK_TIME = 24 * 60 * 60 * 1000;

    private void getSDKAuthorizaion() {
        // Already authorized in this process, so neither the cache nor the server is consulted
        // again.
        if (mIsAuthorization) {
            return;
        }

        long preAuthTime = SpUtil.getLong(mContext, "key_authorization_time", 0);
        long nowTime = System.currentTimeMillis();
        // The cache is read only when the timestamp is fresh; with a stored time of 0 (never
        // checked, or after resetBaseUrl) the difference far exceeds CHECK_TIME and the server is
        // asked.
        if ((nowTime - preAuthTime < CHECK_TIME) && loadLocalAuthorization(mContext)) {   // 24 小时检验一次
            return;
        }
        authorizationVerify();
    }

    /**
     * 加载本地 缓存
     */
    private boolean loadLocalAuthorization(Context context) {
        // Only the presence of this URL decides the result; camera params below are applied
        // whether or not it exists.
        String serUrl = SpUtil.getString(context, "scan_service_url", null);

        String cameraParamJsonStr = SpUtil.getString(context, "key_camera_params", "");

        if (!TextUtils.isEmpty(cameraParamJsonStr)) {
            // Zoom values of 0 or less fall back to SBAR_CAMERA_ZOOM, so "0" gives the default and
            // "3" gives 3; a non-numeric string makes parseInt throw.
            CameraParamsBean cameraParamsBean = JSON.parseObject(cameraParamJsonStr, CameraParamsBean.class);

            String cameraZoom = cameraParamsBean.getCameraZoom();
            if (!TextUtils.isEmpty(cameraZoom)) {
                int cameraZoomLevel = Integer.parseInt(cameraZoom);
                Constants.CURRENT_CAMERA_ZOOM = cameraZoomLevel <= 0 ? Constants.SBAR_CAMERA_ZOOM : cameraZoomLevel;
            }

            String cameraType = cameraParamsBean.getCameraType();
            // Any camera type other than "1" or "2" leaves the current camera API choice
            // unchanged.
            if ("1".equals(cameraType)) {
                CameraConfiguration.isUseCamera2 = false;
            } else if ("2".equals(cameraType)) {
                CameraConfiguration.isUseCamera2 = true;
            }
        }

        if (!TextUtils.isEmpty(serUrl)) {
            mIsAuthorization = true;
            return true;
        }
        return false;
    }

    /**
     * 调用授权接口
     */
    private void authorizationVerify() {
        // Repeats the initialize checks because the retry dialog can also call this method.
        if (mContext == null) {
            throw new IllegalArgumentException("context can not be null");
        }

        if (!(mContext instanceof Application)) {
            throw new RuntimeException("context must be an Application Context");
        }

        String bundleId = SystemUtil.getPackageName(mContext);
        String authKey = getSDKKey(mContext);
        DemoModel demoModel = new DemoModel();
        demoModel.setBundleId(bundleId);
        demoModel.setAuthKey(authKey);
        demoModel.setImei(SystemUtil.getImei(mContext));
        demoModel.setModel(SystemUtil.getModel());
        // Every request from this class reports osType "0".
        demoModel.setOsType("0");
        demoModel.setSdkVersion(Constants.SDKVERSION);
        demoModel.setOsVersion(SystemUtil.getSystemVersion());

        // The Retrofit manager is created once and reused across verify calls.
        if (mRetrofitManage == null) {
            mRetrofitManage = new RetrofitManage();
        }

        // The observer is built once; later verify calls subscribe this same instance.
        if (mNetObserver == null) {
            mNetObserver = new NetObserver<String>(new NetCallback<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onResponse(String demoModelJsonStr) {
                    LogUtil.e(TAG, "dataJson:" + demoModelJsonStr);
                    // An unparseable or empty body yields null and leaves the flag as it was.
                    DemoModelBean demoModelBean = JSON.parseObject(demoModelJsonStr, DemoModelBean.class);
                    if (demoModelBean == null) {
                        return;
                    }

                    // Result code "0" means accepted; the flag is set before the data checks, so a
                    // response without data still counts as authorized but caches nothing.
                    if ("0".equals(demoModelBean.getResultCode())) {
                        mIsAuthorization = true;
                        DemoModelBean.DataBean dataBean = demoModelBean.getData();
                        if (dataBean == null) {
                            return;
                        }

                        DemoModelBean.DataBean.CameraParamBean cameraParamBean = dataBean.getCameraParam();

                        String scanServiceUrl = "";
                        String cameraZoom = "";
                        String cameraType = cameraParamBean.getCameraType();
                        if ("1".equals(cameraType)) {
                            CameraConfiguration.isUseCamera2 = false;
                        } else if ("2".equals(cameraType)) {
                            CameraConfiguration.isUseCamera2 = true;
                        }

                        // Ranges "0" and "1" store the service URL identically; "2" stores no URL
                        // or timestamp, leaving both as they were.
                        range = dataBean.getRange();
                        if ("0".equals(range)) {
                            scanServiceUrl = dataBean.getScanServiceUrl();
                            SpUtil.putString(mContext, "scan_service_url", scanServiceUrl);
                            // After resetBaseUrl the timestamp stays 0, so the cache is never
                            // treated as fresh again in this flow.
                            if (!hasResetServerUrl) {
                                SpUtil.putLong(mContext, "key_authorization_time", System.currentTimeMillis());
                            }
                        } else if ("2".equals(range)) {

                        } else if ("1".equals(range)) {
                            scanServiceUrl = dataBean.getScanServiceUrl();
                            SpUtil.putString(mContext, "scan_service_url", scanServiceUrl);
                            if (!hasResetServerUrl) {
                                SpUtil.putLong(mContext, "key_authorization_time", System.currentTimeMillis());
                            }
                        }

                        cameraZoom = cameraParamBean.getCameraZoom();
                        if (!TextUtils.isEmpty(cameraZoom)) {
                            int cameraZoomLevel = Integer.parseInt(cameraZoom);
                            Constants.CURRENT_CAMERA_ZOOM = cameraZoomLevel <= 0 ? Constants.SBAR_CAMERA_ZOOM : cameraZoomLevel;
                        }

                        // Persisted so loadLocalAuthorization can reapply the same type and zoom
                        // while the cache is fresh; the URL is empty here for range "2".
                        CameraParamsBean cameraParamsBean = new CameraParamsBean();
                        cameraParamsBean.setCameraType(cameraType);
                        cameraParamsBean.setCameraZoom(cameraZoom);
                        cameraParamsBean.setScanServiceUrl(scanServiceUrl);

                        SpUtil.putString(mContext, "key_camera_params", JSON.toJSONString(cameraParamsBean));
                    } else {
                        // A rejection clears the flag but leaves cached preferences untouched.
                        mIsAuthorization = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Network failure also clears the flag, so the next checkAuthStatus shows the
                    // retry dialog.
                    mIsAuthorization = false;
                }
            });
        }
        // The request runs on an io thread and the callbacks above run on the main thread.
        mRetrofitManage.createService(NetBaseUrl.BaseUrl)
                .postNet("scan-service/sdk/verify", demoModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mNetObserver);
    }

    /**
     * 重新设置 服务器地址
     */
    public void resetBaseUrl(String newServerUrl) {
        // An empty URL is ignored and nothing is cleared.
        if (TextUtils.isEmpty(newServerUrl)) {
            return;
        }

        // Marks the switch so later accepted responses do not refresh the check timestamp.
        hasResetServerUrl = true;

        mIsAuthorization = false;

        // Clearing all three keys defeats the cache twice over: timestamp 0 fails the 24-hour test
        // and an empty URL fails loadLocalAuthorization.
        SpUtil.putString(mContext, "scan_service_url", "");
        SpUtil.putLong(mContext, "key_authorization_time", 0);
        SpUtil.putString(mContext, "key_camera_params", "");
        NetBaseUrl.BaseUrl = newServerUrl;

        if (mRetrofitManage != null) {
            mRetrofitManage.recycle();
        }
    }

    /**
     * 获取 SDK key
     */
    public String getSDKKey(Context scanContext) {
        // Reads the API key from the app's manifest meta-data; yields "" when the package or its
        // meta-data is not found, and null when meta-data exists without that key.
        String packageName = SystemUtil.getPackageName(scanContext);
        ApplicationInfo appInfo = null;
        Bundle bundle = null;
        try {
            appInfo = scanContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            bundle = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bundle != null ? bundle.getString("com.priberio.lbsapi.API_KEY") : "";
    }

    /**
     * SDK 授权失败 提示重新授权
     */
    private void showSdkAuthFailureDialog() {
        Activity currentTopActivity = ActivityLifecycleManager.getInstance().getCurrentTopActivity();
        // No live foreground activity means no prompt; the flag simply stays false.
        if (currentTopActivity == null || currentTopActivity.isFinishing() || currentTopActivity.isDestroyed()) {
            return;
        }
        // The cached dialog keeps repeated failed checks from stacking dialogs; both buttons null
        // it so the next failure builds one on the then-current top activity.
        if (mSdkAuthFailureDialog == null) {
            mSdkAuthFailureDialog = new AlertDialog.Builder(currentTopActivity)
                    .setTitle(mContext.getString(R.string.tips))
                    .setMessage(mContext.getResources().getString(R.string.sdk_auth_failure))
                    .setPositiveButton(R.string.retry_to_auth, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            dialogInterface.cancel();
                            // Sends a fresh verify request; its result arrives asynchronously
                            // after the dialog is already gone.
                            authorizationVerify();
                            mSdkAuthFailureDialog = null;
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            dialogInterface.cancel();
                            mSdkAuthFailureDialog = null;
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // A dialog that is already visible is left as is.
        if (!mSdkAuthFailureDialog.isShowing()) {
            mSdkAuthFailureDialog.show();
        }
    }

    /**
     * 检验 SDK 授权 状况
     */
    public boolean checkAuthStatus() {
        // The dialog is scheduled on the main thread rather than shown inline, so this returns the
        // current flag at once, before any prompt appears.
        if (!mIsAuthorization) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    showSdkAuthFailureDialog();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
        return mIsAuthorization;
    }

    @NotProguard
    public void changeNetState(boolean isAvailable) {
        // A new AdditionMessageManage is created on every call just to pass the network state.
        AdditionMessageManage additionMessageManage = new AdditionMessageManage();
        additionMessageManage.setNetState(isAvailable);
    }

    public LocalBroadcastManager getLocalBroadcastManager() {
        return mLocalBroadcastManager;
    }

    /**
     * Holds the range from the last accepted response, or "0" before one arrives.
     */
    public String getRange() {
        return range;
    }
}
