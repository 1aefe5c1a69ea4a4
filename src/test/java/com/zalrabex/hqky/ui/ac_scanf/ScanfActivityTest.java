/*
 * Tests the device scanner opened from the first row of my devices. A link whose TPID value the
 * server accepts opens the device password screen, while other links are either ignored or end the
 * scan. Results are handed straight to the listener the activity registered with the scan SDK, so
 * no camera frame or licence check is needed. Each test begins with user 2, a sub-account, logged
 * in.
 */
package com.zalrabex.hqky.ui.ac_scanf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.priberio.decode.scan.listener.OnScanListener;
import com.priberio.decode.scan.result.ScanResult;
import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_macpass.MacPassActivity;
import com.zalrabex.hqky.ui.ac_mymac.MyMacActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The SDK reaches onScanPriberio only past its licence check; these begin behind it. */
public class ScanfActivityTest extends DeviceTestBase {

    /** Opens the scanner from the icon of my first device (HQ1001, id 101) and grants the permissions it asks. */
    private static ScanfActivity open() {
        login("2", false);
        MyMacActivity m = Robolectric.buildActivity(MyMacActivity.class).setup().get();
        ListView list = m.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ivs).performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(ScanfActivity.class.getName(), next.getComponent().getClassName());
        ScanfActivity a = Robolectric.buildActivity(ScanfActivity.class, next).setup().get();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE}, asked);
        // An all-zero result array grants every permission asked, since PERMISSION_GRANTED is 0.
        a.onRequestPermissionsResult(1, asked, new int[asked.length]);
        return a;
    }

    /** Hands the listener the activity registered with the scan SDK a result, as the SDK does. */
    private static void scan(ScanfActivity a, String text) {
        ScanResult r = new ScanResult();
        r.result = text;
        // Both fields are private, so they are read by reflection; the call then takes the place
        // of a decode by the SDK.
        OnScanListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mPriberioScanManage"), "mOnScanListener");
        l.onScanPriberio(r);
    }

    private static String text(MacPassActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedCodeShowsTheDevicePassword() {
        ScanfActivity a = open();
        scan(a, "https://c.example/v?TPID=AB12&s=9");
        waitFor(a::isFinishing);
        // The TPID value AB12 is sent as cloudCode for the clicked row's device id 101, exactly
        // once.
        assertEquals(1, requests("^GET device/101/licence\\?cloudCode=AB12$"));
        assertEquals("设备扫码成功", ShadowToast.getTextOfLatestToast());
        MacPassActivity p = Robolectric.buildActivity(MacPassActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("设备SN:HQ1001", text(p, R.id.tvsn));
        assertEquals("密码:" + server.data.getAsJsonArray("useHistory").get(3).getAsJsonObject().get("password").getAsString(), text(p, R.id.tvpw));
        assertEquals("扫描次数:1", text(p, R.id.tvcount));
    }

    @Test
    public void aCodeWithoutTpidIsIgnoredAndOneCutShortIsRejected() {
        ScanfActivity a = open();
        // A link with no TPID parameter leaves the scanner open for another try.
        scan(a, "https://c.example/v?id=AB12&s=9");
        assertFalse(a.isFinishing());
        // This link has a lowercase tpid but stops after its value, and it ends the scan with a
        // rejection toast.
        scan(a, "https://c.example/v?tpid=AB12");
        assertTrue(a.isFinishing());
        assertEquals("退出扫描,非本产品数码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("licence"));
    }
}
