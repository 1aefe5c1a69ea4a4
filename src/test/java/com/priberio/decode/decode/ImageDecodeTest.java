/*
 * Tests ImageDecode and ResultHandler against the test server. decode resets the shared decoder
 * singleton and feeds it one 640x480 frame in a scan mode, with the Recorder as listener. dispatch
 * stores the service address and hands a decoded string straight to dispatchResult, bypassing the
 * camera. Assertions compare the Recorder's call strings in order.
 */
package com.priberio.decode.decode;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import com.priberio.decode.ScanFrames;
import com.priberio.decode.camera.callback.info.CameraInfo;
import com.priberio.decode.camera.callback.info.CameraOneInfo;
import com.priberio.decode.code.model.ScanType;
import com.priberio.decode.decode.info.DecodeResultInfo;
import com.priberio.decode.decode.info.ScreenInfo;
import com.priberio.decode.scan.result.ResultHandler;
import com.priberio.decode.scan.result.ScanResult;
import com.priberio.lib.utils.sharedpreferences.SpUtil;
import com.zalrabex.hqky.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class ImageDecodeTest extends AppTestBase {
    private final ScanFrames.Recorder listener = new ScanFrames.Recorder();
    private final ImageDecode decoder = ImageDecode.getInstance();

    /** Decodes a 640x480 camera frame in the mode, reporting to the recorder. */
    private void decode(int mode, byte[] frame) {
        // The decoder is a singleton shared across tests, so release and resetDecode around
        // setScanType clear what an earlier test or decode left.
        decoder.release();
        decoder.setScanType(mode);
        decoder.resetDecode();
        CameraOneInfo one = new CameraOneInfo();
        one.setWidth(640);
        one.setHeight(480);
        one.setData(frame);
        CameraInfo info = new CameraInfo();
        info.setInfo(one);
        decoder.startDecode(true, info, listener);
    }

    /** Begins behind the licence check, where a passed check leaves the scan service's address. */
    private void dispatch(String decoded, ScanType type) {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "scan_service_url", server.url());
        DecodeResultInfo info = new DecodeResultInfo();
        info.setResult(decoded);
        info.setScanType(type);
        decoder.dispatchResult(info);
    }

    private static String pad(String code) {
        // Appends 110 zeros, so pad("W") is W followed by 110 zeros; the expected tpid in the
        // whitelist test carries the same padding.
        return code + String.join("", java.util.Collections.nCopies(110, "0"));
    }

    @Test
    public void tracedCodeGetsItsPageFromScanService() {
        decode(0, ScanFrames.frame(640, 480));
        dispatch("1,2,0,,,,|TRACE-0001", ScanType.tracing);
        waitFor(() -> listener.calls.size() == 1);
        assertEquals("priberio 0: " + server.url() + "scan/result?tpid=TRACE-0001&scanType=0", listener.calls.get(0));
        assertEquals(true, server.log.contains("POST decode/qcc"));
    }

    @Test
    public void whitelistedCodeSkipsTheAuthenticityRules() {
        decode(1, ScanFrames.frame(640, 480));
        // The two codes differ only in their first field and suffix: the first is reported as a
        // priberio result with state 0, the second as error 10001.
        dispatch(pad("1,75,0,0,20,25,6|W"), ScanType.authenticIdentification);
        waitFor(() -> listener.calls.size() == 1);
        dispatch(pad("2,75,0,0,20,25,6|X"), ScanType.authenticIdentification);
        waitFor(() -> listener.calls.size() == 2);
        assertEquals(Arrays.asList("priberio 0: " + server.url() + "scan/result?tpid=" + pad("W") + "&scanType=1",
                "error 10001: 鉴伪模式扫到溯源码"), listener.calls);
        assertEquals(true, server.log.contains("POST scan/params"));
    }

    @Test
    public void resultStatesRouteToTheirCallbacks() {
        ResultHandler handler = new ResultHandler(listener);
        // Six messages give five calls: type 2 state 1 goes to onScanQr, type 2 state 0 to
        // onError, type 0 state 0 to onScanPriberio, and type 1 state 2 to no callback. Type 0
        // state 10003 goes to onError, and type 0 state 0 with a null result also goes to onError.
        int[][] typeAndState = {{2, 1}, {2, 0}, {0, 0}, {1, 2}, {0, 10003}, {0, 0}};
        for (int i = 0; i < typeAndState.length; i++) {
            ScanResult result = new ScanResult();
            result.result = i < 5 ? "t" : null;
            result.scanType = typeAndState[i][0];
            result.state = typeAndState[i][1];
            handler.handleMessage(handler.obtainMessage(1000, result));
        }
        assertEquals(Arrays.asList("qr 1: t", "error 0: t", "priberio 0: t", "error 10003: t", "error 0: null"),
                listener.calls);
    }

    @Test
    public void resultsPostedBeforeTheFirstIsHandledKeepTheirOwnText() {
        decode(2, ScanFrames.frame(640, 480));
        // Both are posted before the looper runs, and the expected calls show that neither text is
        // overwritten by the later one.
        decoder.postResultText("first", 1, 2);
        decoder.postResultText("second", 1, 2);
        waitFor(() -> listener.calls.size() == 2);
        assertEquals(Arrays.asList("qr 1: first", "qr 1: second"), listener.calls);
    }

    @Test
    public void onlyTheCodeInsideTheScanFrameIsRead() throws Exception {
        ScreenInfo screen = new ScreenInfo();
        // A portrait preview over the 640x480 sensor frame, turned 90°: an off-centre frame, taller
        // than wide, covers sensor x 100..400, y 240..440.
        screen.setPreviewSize(new Point(480, 640));
        // The Rect is left 40, top 100, right 240, bottom 400 in the 480x640 preview. Against the
        // sensor span given above, the code drawn at 110,250, 180 wide, lies inside, and the one
        // at 420,20 lies outside.
        screen.setScanningFrameInfo(new Rect(40, 100, 240, 400));
        decoder.setScreenInfo(screen);
        byte[] frame = ScanFrames.qr(ScanFrames.frame(640, 480), 640, "inside", 110, 250, 180);
        decode(2, ScanFrames.qr(frame, 640, "outside", 420, 20, 180));
        waitFor(() -> listener.calls.size() == 1);
        assertEquals("qr 1: inside", listener.calls.get(0));
    }
}
