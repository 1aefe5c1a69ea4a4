/*
 * Takes each decode result, stores the given ImageDecode and routes the result by scan type.
 * Tracing codes go straight to upload, and QR text goes straight back to the caller.
 * Authentic-identification codes pass either a whitelist route or a decode-state switch that
 * weighs drawing quality and dot spacing before upload. uploadScanRecord builds a CodeInfo from
 * the parsed code and the global phone, app and location info, and posts it to the URL saved under
 * scan_service_url. It then publishes the returned scan parameters and maps the reply to a result
 * code.
 */
package com.priberio.decode.decode.handle;

import com.alibaba.fastjson.JSON;
import com.priberio.decode.authorization.model.lzymsuyuanjianweiBean;
import com.priberio.decode.code.CrudeCodeDispose;
import com.priberio.decode.code.model.AntiFakeType;
import com.priberio.decode.code.model.Code;
import com.priberio.decode.code.model.CodeDrawingInfo;
import com.priberio.decode.code.model.CodeInfo;
import com.priberio.decode.code.model.CrudeCode;
import com.priberio.decode.code.model.DecodeState;
import com.priberio.decode.code.model.ScanCodeState;
import com.priberio.decode.code.model.ScanType;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.decode.ImageDecode;
import com.priberio.decode.decode.constant.CodeModel;
import com.priberio.decode.decode.info.DecodeResultInfo;
import com.priberio.decode.scan.addition.AdditionMessageManage;
import com.priberio.decode.scan.model.ScanInfo;
import com.priberio.decode.scan.result.test.TestInfo;
import com.priberio.decode.scanparams.handle.ScanParamResultDispose;
import com.priberio.decode.utils.ConfigManager;
import com.priberio.lib.event.LiveBus;
import com.priberio.lib.net.RetrofitManage;
import com.priberio.lib.net.callback.NetCallback;
import com.priberio.lib.net.rxjava.NetObserver;
import com.priberio.lib.utils.sharedpreferences.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Routes decode results by scan type, applies authenticity rules, uploads scan records and reports
 * outcomes through the ImageDecode kept from the latest handleResult call.
 */
public class DecodeResultDispose {

    private String TAG = "DecodeResultDispose";

    /**
     * Replaced on every handleResult call, and every notify and reset helper does nothing while it
     * is null.
     */
    private ImageDecode imageDecode;
    /**
     * Subscription handle of the most recent upload, overwritten by each new request.
     */
    private Disposable disposable;
    /**
     * Observer of the latest upload request, replaced on each uploadScanRecord call.
     */
    private NetObserver netObserver;

    //复制码集合
    private Set<String> codeCopySet = new LinkedHashSet<>();

    private RetrofitManage retrofitManage = new RetrofitManage();
    ScanParamResultDispose scanParamResultDispose = new ScanParamResultDispose();

    /**
     * Running extremes for test-mode reports; 0 means no sample has been seen yet, and the values
     * last for the life of this instance.
     */
    private int maxDotSpacing = 0;
    private int minDotSpacing = 0;
    private int minDrawingQuality = 0;

    /**
     * Gets a back reference to this handler, so whitelisted codes are uploaded and reported
     * through the same methods.
     */
    private final Whitelisting whitelist = new Whitelisting(this);

    /**
     * imageDecode is stored before dispatch, so later callbacks, including an asynchronous network
     * reply, report to the most recently stored one; a scan type with no case here is ignored.
     */
    public void handleResult(ImageDecode imageDecode, DecodeResultInfo result) {
        String decodeResult = result.getDecodeResult();
        ScanType scanType = result.getScanType();
        this.imageDecode = imageDecode;
        switch (scanType) {
            case tracing:
                handleTracing(decodeResult);
                break;
            case authenticIdentification:
                handleAuthentic(result);
                break;
            case qr:
                handleQrCode(decodeResult);
                break;
        }

    }

    /**
     * Clears the decode state so the upload's counterfeit field is empty. It then uploads as
     * NORMAL when the anti-fake type is the scan value or empty, otherwise as
     * SEARECH_DISCERN_ERROR, which handleResponse reports as 10001.
     */
    private void handleTracing(String decodeResult) {
        CrudeCode crudeCode = CrudeCodeDispose.parseCrudeCode(decodeResult);
        CodeDrawingInfo codeDrawingInfo = CrudeCodeDispose.parseDrawingInfo(crudeCode.getMarkingString());
        codeDrawingInfo.setDecodeState("");
        String antiFakeType = codeDrawingInfo.getAntiFakeType();
        if (AntiFakeType.SCAN.value.equals(antiFakeType) || antiFakeType.isEmpty()) {
            uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.tracing, ScanCodeState.NORMAL);
        } else {
            uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.tracing, ScanCodeState.SEARECH_DISCERN_ERROR);
        }
    }

    private void handleAuthentic(DecodeResultInfo result) {
        String decodeResult = result.getDecodeResult();
        // Results shorter than 108 characters are dropped with no callback, so the decoder is not
        // reset either.
        if (decodeResult.length() < 108) {
            return;
        }
        CrudeCode crudeCode = CrudeCodeDispose.parseCrudeCode(decodeResult);
        CodeDrawingInfo codeDrawingInfo = CrudeCodeDispose.parseDrawingInfo(crudeCode.getMarkingString());
        String antiFakeType = codeDrawingInfo.getAntiFakeType();
        Code code = codeDrawingInfo.getCode();

        // Outside test mode, scan parameters are also requested through ScanParamResultDispose
        // before the result is judged.
        if (!Constants.Test.isTest) {
            forwardScan(crudeCode, ScanType.authenticIdentification, imageDecode);
        }

        // 白名单验证
        if (whitelist.isWhitelisted(code)) {
            // Whitelisted codes skip the anti-fake and decode-state checks below.
            whitelist.dispatchByCid(crudeCode, codeDrawingInfo);
            resetDecoder();
        } else {
            // An authentic-mode read that turns out to be a tracing code is reported as 10001 and
            // is not uploaded.
            if (AntiFakeType.SCAN.value.equals(antiFakeType) && !antiFakeType.isEmpty()) {
                notifyResult(10001, "鉴伪模式扫到溯源码", ScanType.authenticIdentification);
                return;
            }
            // An unrecognised decode state string gives null, and the result is then dropped with
            // no callback.
            DecodeState decodeState = DecodeState.getDecodeState(codeDrawingInfo.getDecodeState());
            if (decodeState == null) {
                return;
            }

            // Test mode reports measurements instead of uploading.
            if (Constants.Test.isTest) {
                reportTest(codeDrawingInfo, decodeState, crudeCode, result);
                return;
            }

            //解码结果判断 决定是否将数据上传服务器
            switch (decodeState) {
                case SUCCESS_0:
                case SUCCESS_6:
                    // SUCCESS_6 is rewritten to SUCCESS_0, so the upload sends the same
                    // counterfeit value for both.
                    codeDrawingInfo.setDecodeState(DecodeState.SUCCESS_0.getValue());
                    handleSuccess(crudeCode, codeDrawingInfo);
                    break;
                case TOOBIG:
                case CODECOPY:
                case MODELERROR_01:
                case MODELERROR_02:
                    notifyError();
                    break;
                // A failed decode still counts as success when the drawing quality passes.
                // Otherwise it becomes a copy only if the dot spacing exceeds MAX_SIZE; any other
                // failure is a plain error.
                case FAIL:
                    if (isQualityPass(codeDrawingInfo.getCodeDrawingQuality())) {
                        codeDrawingInfo.setDecodeState(DecodeState.SUCCESS_0.getValue());
                        handleSuccess(crudeCode, codeDrawingInfo);
                    } else {
                        handleOversizeCode(crudeCode, codeDrawingInfo);
                    }
                    break;
                default:
                    notifyError();
            }
        }
    }

    /**
     * Folds this sample into the running extremes and sends them with the current thresholds
     * through onTestResult as code 10008; the decoder is not reset here.
     */
    private void reportTest(CodeDrawingInfo codeDrawingInfo, DecodeState decodeState, CrudeCode crudeCode,
            DecodeResultInfo result) {
        String dotSpacing = codeDrawingInfo.getDotSpacing();
        String codeDrawingQuality = codeDrawingInfo.getCodeDrawingQuality();
        String dotSize = codeDrawingInfo.getDotSize();

        // Both strings must hold integers, or parseInt throws NumberFormatException.
        int drawingQuality = Integer.parseInt(codeDrawingQuality);
        int dotSpacingint = Integer.parseInt(dotSpacing);

        // A zero field is seeded with the first sample. For example, qualities 40, 30, 50 set the
        // field to 40, then 30, and leave it at 30.
        if (minDrawingQuality == 0) {
            minDrawingQuality = drawingQuality;
        }

        if (minDrawingQuality >= drawingQuality) {
            minDrawingQuality = drawingQuality;
        }

        // Keeps the largest spacing: spacings 12, 15, 9 give 12, then 15, and 15 stays.
        if (maxDotSpacing == 0) {
            maxDotSpacing = dotSpacingint;
        }

        if (maxDotSpacing <= dotSpacingint) {
            maxDotSpacing = dotSpacingint;
        }

        // Keeps the smallest spacing: the same sequence 12, 15, 9 ends at 9.
        if (minDotSpacing == 0) {
            minDotSpacing = dotSpacingint;
        }

        if (minDotSpacing > dotSpacingint) {
            minDotSpacing = dotSpacingint;
        }

        TestInfo testInfo = new TestInfo();
        testInfo.setDecodeState(decodeState.getValue());
        testInfo.setMaxSize(Constants.ScanInfo.MAX_SIZE);
        testInfo.setMinSize(Constants.ScanInfo.MIN_SIZE);
        testInfo.setPicQuality(Constants.ScanInfo.PIC_QUALITY);
        testInfo.setMaxDotSize(Constants.ScanInfo.MAX_DOT_SIZE + "");
        testInfo.setDotSize(dotSize);
        testInfo.setLibPicQuality(codeDrawingQuality);
        testInfo.setMaxDotSpacing(maxDotSpacing + "");
        testInfo.setMinDotSpacing(minDotSpacing + "");
        testInfo.setMinDrawingQuality(minDrawingQuality + "");
        testInfo.setSpacingint(dotSpacing);
        testInfo.setCodeValue(crudeCode.getMarkingString());
        testInfo.setDecodeTeim(result.getDecodeTime());

        notifyTestResult(10008, "测试", ScanType.authenticIdentification, testInfo);
    }

    /**
     * Lower numbers pass: if PIC_QUALITY were 60, "45" would pass and "61" would fail. Null or
     * empty text fails, and non-numeric text throws from parseInt.
     */
    private boolean isQualityPass(String codeDrawingQuality) {
        if (codeDrawingQuality != null && codeDrawingQuality.length() > 0) {
            return Integer.parseInt(codeDrawingQuality) <= Constants.ScanInfo.PIC_QUALITY;
        }
        return false;
    }

    /**
     * Reached only for FAIL with failing quality: wide dot spacing marks a copy, and anything else
     * reports an error.
     */
    private void handleOversizeCode(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        if (isOversize(Integer.parseInt(codeDrawingInfo.getDotSpacing()))) {
            handleCodeCopy(crudeCode, codeDrawingInfo);
        } else {
            notifyError();
        }
    }

    /**
     * Spacing within MAX_SIZE resets the decoder and uploads as NORMAL when LOAD_SCAN_DATA is on,
     * otherwise it reports an error. Spacing above MAX_SIZE is handled as a copy.
     */
    private void handleSuccess(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        if (!isOversize(Integer.parseInt(codeDrawingInfo.getDotSpacing()))) {
            resetDecoder();
            if (Constants.ScanInfo.LOAD_SCAN_DATA) {
                uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.NORMAL);
            } else {
                notifyError();
            }
        } else {
            handleCodeCopy(crudeCode, codeDrawingInfo);
        }
    }

    /**
     * The test is strict, so a spacing equal to MAX_SIZE is not oversize.
     */
    private boolean isOversize(int dotSpacing) {
        return dotSpacing > Constants.ScanInfo.MAX_SIZE;
    }

    /**
     * Each raw code string is reported and uploaded as a copy only the first time this instance
     * sees it; repeats only reset the decoder.
     */
    private void handleCodeCopy(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        resetDecoder();
        String decodeResult = crudeCode.getCrudeCode();
        if (!codeCopySet.contains(decodeResult)) {
            codeCopySet.add(decodeResult);
            codeDrawingInfo.setDecodeState(DecodeState.CODECOPY.getValue());
            // 10007 is sent before the upload. Setting the anti-fake type to CODECOPY_ERROR makes
            // the upload reply skip handleResponse, so no second result follows.
            notifyResult(10007, "复制码", ScanType.authenticIdentification);
            codeDrawingInfo.setAntiFakeType(CodeModel.CODECOPY_ERROR.value);
            uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.CODECOPY_ERROR);
        }
    }

    /**
     * QR text is returned unchanged with code 1, with no parsing or upload.
     */
    private void handleQrCode(String decodeResult) {
        notifyResult(1, decodeResult, ScanType.qr);
    }

    /*
     * 数据上传,扫码记录
     * */
    public void uploadScanRecord(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo, ScanType scanType,
            ScanCodeState codeState) {
        // The decoder is reset before the request, and the upload's outcome arrives asynchronously
        // in the observer below.
        resetDecoder();

        //CodeInfo
        CodeInfo codeInfo = new CodeInfo();
        //码值
        codeInfo.setCode(crudeCode.getEncryptionCode());

        //时间戳
        codeInfo.setTimestamp(System.currentTimeMillis() + "");
        //扫码类型
        codeInfo.setScanType(scanType.getValue() + "");

        // Carries the decode state string as the caller left it, for example empty for tracing or
        // CODECOPY for copies.
        codeInfo.setCounterfeit(codeDrawingInfo.getDecodeState());
        //地址
        codeInfo.setAddr(Constants.LocationInfo.address);
        //纬度
        codeInfo.setLat(Constants.LocationInfo.latitude + "");
        //经度
        codeInfo.setLon(Constants.LocationInfo.longitude + "");

        //-----------------------手机信息--------------------------------
        //手机IMEI号
        codeInfo.setImei(Constants.PhoneInfo.imei);
        //手机品牌
        codeInfo.setBrand(Constants.PhoneInfo.brand);
        //手机型号
        codeInfo.setModel(Constants.PhoneInfo.model);
        //系统版本号
        codeInfo.setOsVersion(Constants.PhoneInfo.osVersion);

        //-----------------------APP信息--------------------------------
        //应用包名
        codeInfo.setPackgename(Constants.AppInfo.packagename);
        //授权key
        codeInfo.setAuthKey(Constants.AppInfo.sunkey);
        //SDK版本号
        codeInfo.setSdkVersion(Constants.AppInfo.sdkversion);
        codeInfo.setOsType(Constants.PhoneInfo.ostype);
        // A missing user name is replaced with "-1" in the shared AppInfo, so later uploads also
        // send it.
        if (Constants.AppInfo.userName == null || Constants.AppInfo.userName.length() == 0) {
            Constants.AppInfo.userName = "-1";
        }
        codeInfo.setUserid(Constants.AppInfo.userName);
        codeInfo.setUserId(Constants.AppInfo.userName);

        // Code type is "0" for tracing and authentic scans and "1" for any other scan type.
        int isTracingOrAuthentic = (scanType.getValue() == ScanType.authenticIdentification.getValue()
                || scanType.getValue() == ScanType.tracing.getValue()) ? 1 : 0;
        codeInfo.setCodeType((isTracingOrAuthentic == 1) ? "0" : "1");
        codeInfo.setLang(Constants.AppInfo.lang);

        // The base URL is read from shared preferences under scan_service_url and defaults to
        // empty.
        String url = SpUtil.getString(ConfigManager.getInstance().getContext(), "scan_service_url", "");
        // Posts the CodeInfo as JSON to decode/qcc relative to that base URL.
        Observable<Response<ResponseBody>> ob = retrofitManage.createService(url).postJsonNet("decode/qcc", codeInfo);
        netObserver = new NetObserver(new NetCallback() {
            @Override
            public void onResponse(String body) {
                lzymsuyuanjianweiBean recordReply = JSON.parseObject(body, lzymsuyuanjianweiBean.class);
                // A reply whose result code equals NORMAL's value counts as accepted; any other
                // reply is reported as 10009 with the server message.
                if (recordReply.getResultCode().equals(ScanCodeState.NORMAL.value)) {

                    lzymsuyuanjianweiBean.DataBean.ScanParamBean scanParamBean = recordReply.getData()
                            .getScanParam();
                    String cameraType = scanParamBean.getCameraType();
                    String maxdotsize = scanParamBean.getDotSize();
                    String maxDistance = scanParamBean.getMaxDistance();
                    String picQuality = scanParamBean.getPicQuality();
                    String warnDistance = scanParamBean.getWarnDistance();
                    ScanInfo scanInfo = new ScanInfo();
                    scanInfo.setCameraType(cameraType);
                    scanInfo.setMaxDotSize(maxdotsize);
                    scanInfo.setMaxDistance(warnDistance);
                    scanInfo.setMinDistance(maxDistance);
                    scanInfo.setPicQuality(picQuality);
                    // The returned parameters are stored through AdditionMessageManage and posted
                    // as a sticky key_sdk_info event, so later subscribers still receive them.
                    new AdditionMessageManage().setScanInfo(scanInfo);
                    LiveBus.getDefault().postStickyEvent("key_sdk_info", scanInfo);
                    // 复制码已单独提示，不再处理查询结果
                    String antiFakeType = codeDrawingInfo.getAntiFakeType();
                    if (!CodeModel.CODECOPY_ERROR.value.equals(antiFakeType)) {
                        handleResponse(codeState, recordReply, scanType);
                    }
                } else {
                    notifyResult(10009, recordReply.getMessage(), scanType);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onError(Throwable throwable) {
                // Any network failure is reported as -1 with a fixed message.
                notifyResult(-1, "网络异常", scanType);
            }
        });
        ob.subscribe(netObserver);
    }

    /**
     * Uses the ImageDecode passed in, not the stored one.
     */
    public void forwardScan(CrudeCode crudeCode, ScanType scanType, ImageDecode imageDecode) {
        scanParamResultDispose.loadScanParams(crudeCode, scanType, imageDecode);
    }

    /**
     * With reply code "0", NORMAL returns the data URL as 0, both cross-mode states return it as
     * 10001, and FAIL returns -1 with empty text. Any other state, such as CODECOPY_ERROR, gets no
     * callback, and a non-"0" code is reported as 10009.
     */
    private void handleResponse(ScanCodeState codeState, lzymsuyuanjianweiBean recordReply, ScanType scanType) {
        if ("0".equals(recordReply.getResultCode())) {
            switch (codeState) {
                case NORMAL:
                    notifyResult(0, recordReply.getData().getUrl(), scanType);
                    break;
                case DISCERN_SEARECH_ERROR:
                    //鉴伪扫码
                    notifyResult(10001, recordReply.getData().getUrl(), scanType);
                    break;
                case SEARECH_DISCERN_ERROR:
                    //溯源扫码
                    notifyResult(10001, recordReply.getData().getUrl(), scanType);
                    break;
                case FAIL:
                    notifyResult(-1, "", scanType);
                    break;
            }
        } else {
            notifyResult(10009, recordReply.getMessage(), scanType);
        }
    }

    /**
     * Resets the decoder before delivering the code, the text and the scan type value.
     */
    public void notifyResult(int code, String result, ScanType scanType) {
        if (imageDecode != null) {
            imageDecode.resetDecode();
            imageDecode.onDecodeResult(code, result, scanType.getValue());
        }
    }

    /**
     * Unlike notifyResult, this does not reset the decoder.
     */
    private void notifyTestResult(int code, String result, ScanType scanType, TestInfo testInfo) {
        if (imageDecode != null) {
            imageDecode.onTestResult(code, result, scanType.getValue(), testInfo);
        }
    }

    /**
     * Reports an error without resetting the decoder, so callers that need a reset call
     * resetDecoder themselves.
     */
    public void notifyError() {
        if (imageDecode != null) {
            imageDecode.onDecodeError();
        }
    }

    public void resetDecoder() {
        if (imageDecode != null) {
            imageDecode.resetDecode();
        }
    }


}
