/*
 * Tests the scanning SDK's licence check against the test server, whose verify answer refuses the
 * licence. One test checks that initialization leaves no authorization and stores neither a
 * service URL nor an authorization time. The other scans a code in the app's scanner, expects the
 * auth-failure dialog, and checks that its positive button closes it and sends a new verify
 * request.
 */
package com.priberio.decode.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priberio.decode.ScanFrames;
import com.priberio.lib.utils.sharedpreferences.SpUtil;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_scanf.ScanfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SDKManagerTest extends AppTestBase {

    @Test
    public void startUpLicenceCheckIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        SDKManager.getInstance().initialize(app);
        waitFor(() -> server.log.contains("POST scan-service/sdk/verify"));
        // Seeing the request in the log does not mean its reply has been handled, so the test
        // waits another half second before asserting the refused state.
        long replied = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(SDKManager.getInstance().checkAuthStatus());
        assertNull(SpUtil.getString(app, "scan_service_url", null));
        assertEquals(0, SpUtil.getLong(app, "key_authorization_time", 0));
    }

    @Test
    public void codeInTheAppScannerMeetsTheRefusedLicence() throws Exception {
        ScanFrames.prepareCamera();
        ScanfActivity scanner = Robolectric.buildActivity(ScanfActivity.class).setup().get();
        scanner.onWindowFocusChanged(true);
        ScanFrames.preview(ScanFrames.open(scanner.findViewById(R.id.act_preview)), "1,2,0,,,,|TRACE-REFUSED");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scanner.getString(R.string.sdk_auth_failure),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Clearing the log makes the next wait match only a verify request sent by the button
        // press.
        server.log.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.log.contains("POST scan-service/sdk/verify"));
        assertFalse(dialog.isShowing());
    }
}
