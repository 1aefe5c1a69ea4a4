/*
 * Drives the sub-account grant screen for one device through Robolectric, against the test server
 * that DeviceTestBase provides. Each test logs in, opens the screen for a device id, waits for
 * background loading to finish and then taps the title-bar save button. Results are judged by the
 * request log, the auth list stored on the server and the latest toast.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChoosePeopleActivityTest extends DeviceTestBase {

    /**
     * Builds the activity and runs it through to resumed, with the device id under the
     * KeyConfig.mid extra.
     */
    private static ChoosePeopleActivity open(String mid) {
        return Robolectric.buildActivity(ChoosePeopleActivity.class, new Intent().putExtra(KeyConfig.mid, mid)).setup().get();
    }

    @Test
    public void grantsTheCheckedSubAccounts() {
        login("1", true);
        ChoosePeopleActivity a = open("101");
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        CheckBox second = list.getAdapter().getView(1, null, list).findViewById(R.id.check);
        // The first row arrives already checked and the second does not, so clicking the second
        // leaves two rows chosen, which the server then stores as the auth list ["2","3"].
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.check)).isChecked());
        assertFalse(second.isChecked());
        second.performClick();
        click(a.findViewById(R.id.iv_title_right));
        waitFor(a::isFinishing);
        // The screen fetches the device's current auth info exactly once before saving.
        assertEquals(1, requests("^GET device/101/auth_info$"));
        assertEquals("[\"2\",\"3\"]", server.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("auth").toString());
        assertEquals("授权设备成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoSubAccountsSavingAsksToRegisterThem() {
        login("2", false);
        ChoosePeopleActivity a = open("201");
        // The lll panel shows once loading finds no accounts, and save is tapped only then, so the
        // toast comes from the empty check rather than from a list still loading.
        waitFor(() -> a.findViewById(R.id.lll).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.iv_title_right));
        assertEquals("暂无人员可供分配,请注册子账户~", ShadowToast.getTextOfLatestToast());
        // Nothing to assign means no auth POST leaves the screen.
        assertEquals(0, requests("POST device/201/auth$"));
    }
}
