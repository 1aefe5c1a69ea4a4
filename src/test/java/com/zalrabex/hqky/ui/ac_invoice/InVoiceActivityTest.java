/*
 * Exercises the general invoice form. The form loads saved details from the server, validates four
 * fields in a fixed order, and on success saves them and passes the unit name back to the order
 * screen that opened it. fill types the values by position, taps commit and drains the main
 * looper, so the toast and any finishing have already happened when the test checks.
 */
package com.zalrabex.hqky.ui.ac_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InVoiceActivityTest extends ShopTestBase {

    /**
     * values needs at least four entries: unit name, taxpayer number, person's name, phone; a
     * fifth, as in the step table, is ignored.
     */
    private static void fill(InVoiceActivity a, String... values) {
        int[] ids = {R.id.uname, R.id.etsbh, R.id.xm, R.id.lxdh};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(R.id.btcommit).performClick();
        // Idling runs the work posted by the click, so the latest toast is already set when the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGeneralInvoiceTabLoadsAndSavesTheDetailsForTheOrder() {
        JsonObject saved = new JsonObject();
        saved.addProperty("unitName", "社区卫生服务中心");
        // Seeds saved details under key "1"; the form shows them in uname when it loads.
        server.data.getAsJsonObject("invoice_general").add("1", saved);
        login();
        // Reaching the form from the order screen by ticking the unit invoice lets the saved unit
        // name flow back to that screen.
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, confirmIntent(new int[]{1}));
        click(order, R.id.check_dw);
        InVoiceActivity a = start(InVoiceActivity.class, next(order, InVoiceActivity.class));
        waitFor(() -> text(a, R.id.uname).equals("社区卫生服务中心"));

        fill(a, "社区卫生服务中心", "91110000000000001X", "张三", "13800000001");
        waitFor(() -> "保存普通发票信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // After saving, the order screen's unit option shows the unit name.
        assertEquals(" 单位:社区卫生服务中心", text(order, R.id.check_dw));
        JsonObject now = server.data.getAsJsonObject("invoice_general").getAsJsonObject("1");
        assertEquals("91110000000000001X", now.get("taxpayerIdentificationNumber").getAsString());
        assertEquals("13800000001", now.get("receivePhone").getAsString());
    }

    @Test
    public void theGeneralInvoiceFormChecksEachFieldInTurn() {
        login();
        InVoiceActivity a = start(InVoiceActivity.class, null);
        waitFor(() -> server.log.contains("GET invoice_general"));
        // Each row breaks one rule while the fields before it are valid: a two-character unit, a
        // five-character number, a one-character name, a ten-digit phone; the fifth item is the
        // expected toast.
        String[][] steps = {
                {"单位", "123456", "张三", "13800000001", "请输入正确的单位名称"},
                {"某某单位", "12345", "张三", "13800000001", "请输入正确的纳税人识别号"},
                {"某某单位", "123456", "张", "13800000001", "请输入正确的姓名"},
                {"某某单位", "123456", "张三", "1380000000", "请输入正确的手机号"}};
        for (String[] s : steps) {
            fill(a, s);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // No rejected form ever sends a save request.
        assertFalse(server.log.contains("PUT invoice_general"));
    }
}
