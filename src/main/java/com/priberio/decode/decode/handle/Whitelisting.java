/*
 * Recognises four fixed vid/cid pairs and handles those codes apart from the normal authentic
 * checks, calling back into the owning DecodeResultDispose to upload or report. isWhitelisted
 * decides membership, and dispatchByCid picks the route by looking only at the cid. Cids 1, 75 and
 * 107 upload straight away as NORMAL. Cid 73 first records code statistics and then applies its
 * own anti-fake and decode-state checks.
 */
package com.priberio.decode.decode.handle;

import com.priberio.decode.camera.configuration.CameraConfiguration;
import com.priberio.decode.code.model.AntiFakeType;
import com.priberio.decode.code.model.Code;
import com.priberio.decode.code.model.CodeDrawingInfo;
import com.priberio.decode.code.model.CrudeCode;
import com.priberio.decode.code.model.DecodeState;
import com.priberio.decode.code.model.ScanCodeState;
import com.priberio.decode.code.model.ScanType;
import com.priberio.decode.configuration.Constants;
import com.priberio.decode.utils.CodeParamsUtils;

public class Whitelisting {

    /**
     * Owner whose upload and notify methods every route here calls.
     */
    private DecodeResultDispose handler;

    public Whitelisting(DecodeResultDispose handler) {
        this.handler = handler;
    }

    /**
     * Both ids must match one listed pair exactly as strings; for example, vid "1" with cid "107"
     * is not listed.
     */
    public boolean isWhitelisted(Code code) {
        String vid = code.getVid();
        String cid = code.getCid();
        return ("1".equals(vid) && "73".equals(cid))
                || ("3".equals(vid) && "107".equals(cid))
                || ("1".equals(vid) && "75".equals(cid))
                || ("10".equals(vid) && "1".equals(cid));
    }

    /**
     * Every cid from a listed pair has a case, so the default case is only reached by codes that
     * isWhitelisted would reject. Because the vid is not checked again, a vid of 10 with cid 1
     * takes the same branch as any cid 1.
     */
    public void dispatchByCid(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        String cid = codeDrawingInfo.getCode().getCid();
        switch (cid) {
            case "1":
                acceptCode(crudeCode, codeDrawingInfo);
                break;
            case "73":
                countAndDispatch(crudeCode, codeDrawingInfo);
                break;
            case "107":
                acceptCodeVariant(crudeCode, codeDrawingInfo);
                break;
            case "75":
                acceptCode(crudeCode, codeDrawingInfo);
                break;
            default:
                break;
        }
    }

    private void acceptCode(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        handler.uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.NORMAL);
    }

    /**
     * Performs the same NORMAL upload as acceptCode.
     */
    private void acceptCodeVariant(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        handler.uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.NORMAL);
    }

    /**
     * Statistics are recorded before any check, so they also include tracing-type and failed
     * reads.
     */
    private void countAndDispatch(CrudeCode crudeCode, CodeDrawingInfo codeDrawingInfo) {
        String antiFakeType = codeDrawingInfo.getAntiFakeType();
        // 统计码信息
        Code code = codeDrawingInfo.getCode();
        // The last argument is 2 when Camera2 is in use, otherwise 1.
        CodeParamsUtils.getInstance().countCodeInfo(code.getVid(), code.getCid(),
                codeDrawingInfo.getDecodeState(), codeDrawingInfo.getDotSpacing(),
                codeDrawingInfo.getCodeDrawingQuality(), Constants.PhoneInfo.brand,
                Constants.PhoneInfo.osVersion, Constants.PhoneInfo.model,
                CameraConfiguration.isUseCamera2 ? 2 : 1);
        // A tracing-type read is uploaded as DISCERN_SEARECH_ERROR, which the reply maps to 10001.
        if (AntiFakeType.SCAN.value.equals(antiFakeType) && !antiFakeType.isEmpty()) {
            handler.uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.DISCERN_SEARECH_ERROR);
            return;
        }

        // Unlike the normal path, there is no quality or spacing fallback, and an unrecognised
        // state gives no callback at all.
        DecodeState decodeState = DecodeState.getDecodeState(codeDrawingInfo.getDecodeState());
        if (decodeState == null) {
            return;
        }
        switch (decodeState) {
            case SUCCESS_0:
                handler.uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.NORMAL);
                break;
            // SUCCESS_6 is uploaded without being rewritten to SUCCESS_0.
            case SUCCESS_6:
                handler.uploadScanRecord(crudeCode, codeDrawingInfo, ScanType.authenticIdentification, ScanCodeState.NORMAL);
                break;
            // Size, copy, model and failure states all report the same error here.
            case TOOBIG:    // 太大
                handler.notifyError();
                break;
            case CODECOPY:  // 复制码
                handler.notifyError();
                break;
            case MODELERROR_01: // 模型错误
                handler.notifyError();
                break;
            case MODELERROR_02: // 模型错误
                handler.notifyError();
                break;
            case FAIL: // 解码失败
                handler.notifyError();
                break;
            default:
                handler.notifyError();
                break;
        }
    }
}
