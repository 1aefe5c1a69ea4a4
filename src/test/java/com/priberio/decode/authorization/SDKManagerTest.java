package com.priberio.decode.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.priberio.lib.utils.sharedpreferences.SpUtil;
import com.zalrabex.hqky.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SDKManagerTest extends AppTestBase {

    @Test
    public void startUpLicenceCheckIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        SDKManager.getInstance().initialize(app);
        waitFor(() -> server.log.contains("POST scan-service/sdk/verify"));
        long replied = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > replied);
        assertFalse(SDKManager.getInstance().checkAuthStatus());
        assertNull(SpUtil.getString(app, "scan_service_url", null));
        assertEquals(0, SpUtil.getLong(app, "key_authorization_time", 0));
    }
}
