/*
 * Loads scan parameters for each encrypted code. The first time this instance sees a code, it
 * POSTs to scan/params at a base URL read from SharedPreferences. The response's data string is
 * applied to Constants.ScanInfo and cached in SharedPreferences under a key built from the code
 * plus a fixed suffix. Later sightings read that cache, and an empty cache triggers a fresh
 * request. LOAD_SCAN_DATA is false while a request is pending and true once parameters are
 * applied. Failures go to the current ImageDecode, which stops decoding.
 */
package com.priberio.decode.scanparams.handle;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priberio.decode.code.model.CodeInfo;
import com.priberio.decode.code.model.CrudeCode;
import com.priberio.decode.code.model.ScanCodeState;
import com.priberio.decode.code.model.ScanType;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.scanparams.model.Data;
import com.priberio.decode.scanparams.model.ParamResponse;
import com.priberio.decode.utils.ConfigManager;
import com.priberio.lib.net.RetrofitManage;
import com.priberio.lib.net.callback.NetCallback;
import com.priberio.lib.net.rxjava.NetObserver;
import com.priberio.lib.utils.log.LogUtil;
import com.priberio.lib.utils.sharedpreferences.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ScanParamResultDispose {
    private static final String TAG = "ScanParamResultDispose";
    private RetrofitManage retrofitManage = new RetrofitManage();
    private NetObserver netObserver;

    /**
     * Replaced on every load call, so a late response reports to the decoder from the most recent
     * call.
     */
    private ImageDecode imageDecode;
    /**
     * Held in memory per instance. A code is added before its request finishes, so a failed
     * request is retried only through the cache-miss path in applyCachedParams.
     */
    private Set<String> requestedCodes = new HashSet<>();

    public void loadScanParams(final  CrudeCode crudeCode , final ScanType type, ImageDecode imageDecode) {
        this.imageDecode =imageDecode;
        String scanCode = crudeCode.getEncryptionCode();
        if (!requestedCodes.contains(scanCode)) {
            requestedCodes.add(scanCode);
            // Cleared first so that readers see the parameters as not loaded until the response
            // arrives.
            Constants.ScanInfo.LOAD_SCAN_DATA = false;
            requestScanParams(scanCode, type);
        } else {
            applyCachedParams(scanCode,  type);
        }
    }

    private void applyCachedParams(String scanCode, ScanType type) {
        // The key is the code followed by the suffix. For example, code "ABC" reads
        // "ABCscan_params_key".
        String scanDataStr = SpUtil.getString(ConfigManager.getInstance().getContext(), scanCode+"scan_params_key", "");
        if(!TextUtils.isEmpty(scanDataStr)){
            Data data = JSON.parseObject(scanDataStr, Data.class);
            Constants.ScanInfo.MAX_DOT_SIZE = data.getScanParam().getDotSize();
            // This mapping (MAX_SIZE from warnDistance, MIN_SIZE from maxDistance) matches the
            // network path, so cached and fresh parameters give the same values.
            Constants.ScanInfo.MAX_SIZE = data.getScanParam().getWarnDistance();
            Constants.ScanInfo.MIN_SIZE = data.getScanParam().getMaxDistance();
            Constants.ScanInfo.PIC_QUALITY = data.getScanParam().getPicQuality();

            Constants.ScanInfo.LOAD_SCAN_DATA = true;
        }else {
            Constants.ScanInfo.LOAD_SCAN_DATA = false;
            requestScanParams(scanCode, type);
        }
    }

    private void requestScanParams(final String scanCode, final ScanType type){
        // The request body comes from globals set through AdditionMessageManage, so setPhoneInfo
        // and setAppInfo must have been called beforehand.
        CodeInfo codeInfo = new CodeInfo();
        codeInfo.setCode(scanCode);
        codeInfo.setImei(Constants.PhoneInfo.imei);
        codeInfo.setBrand(Constants.PhoneInfo.brand);
        codeInfo.setModel(Constants.PhoneInfo.model);
        codeInfo.setOsVersion(Constants.PhoneInfo.osVersion);
        codeInfo.setAuthKey(Constants.AppInfo.sunkey);
        codeInfo.setSdkVersion(Constants.AppInfo.sdkversion);
        codeInfo.setOsType(Constants.PhoneInfo.ostype);

        String serviceUrl = SpUtil.getString(ConfigManager.getInstance().getContext(), "scan_service_url", "");

        Observable<Response<ResponseBody>> call = retrofitManage.createService(serviceUrl)
                .postJsonNet("scan/params", codeInfo);
        netObserver = new NetObserver(new NetCallback() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                ParamResponse paramResponse = JSON.parseObject(response, ParamResponse.class);
                // An unparseable or empty response reports error 10009 with a fixed message.
                if (paramResponse == null) {
                    Constants.ScanInfo.LOAD_SCAN_DATA = false;
                    reportError(10009
                            ,"服务端异常，请联系技术支持", type);
                    return;
                }
                // The result code must be non-null, because equals is called on it.
                if (paramResponse.getResultCode().equals(ScanCodeState.NORMAL.value)) {
                    String data = paramResponse.getData();
                    // Success with empty data applies nothing, caches nothing and reports no
                    // error, and LOAD_SCAN_DATA stays false. The next sighting of the code
                    // requests again through the cache miss.
                    if (!TextUtils.isEmpty(data)) {
                        Data scanData = JSON.parseObject(data, Data.class);
                        Constants.ScanInfo.MAX_DOT_SIZE = scanData.getScanParam().getDotSize();
                        Constants.ScanInfo.MAX_SIZE = scanData.getScanParam().getWarnDistance();
                        Constants.ScanInfo.MIN_SIZE = scanData.getScanParam().getMaxDistance();
                        Constants.ScanInfo.PIC_QUALITY = scanData.getScanParam().getPicQuality();
                        Constants.ScanInfo.LOAD_SCAN_DATA = true;
                        // The raw data string is cached, so applyCachedParams parses it exactly as
                        // here.
                        SpUtil.putString(ConfigManager.getInstance().getContext(),scanCode+"scan_params_key",data);
                    }
                } else {
                    Constants.ScanInfo.LOAD_SCAN_DATA = false;
                    reportError(10009
                            ,paramResponse.getMessage(), type);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network failure reports -1 and leaves LOAD_SCAN_DATA false, as it was set
                // before the request.
                reportError(-1, "网络异常", type);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        call.subscribe(netObserver);
    }

    public void reportError(int code, String message, ScanType type){
        // Errors are dropped silently when there is no decoder or no scan type.
        if (imageDecode!=null&&type!=null){
            imageDecode.stopDecode();
            imageDecode.onError(code, message, type.getValue());
        }

    }
}
