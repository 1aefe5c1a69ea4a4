package com.zalrabex.hqky.ui.ac_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class InVoiceActivityTest extends AppTestBase {
    public final List<MessageWarp> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageWarp m) {
        events.add(m);
    }

    private static void login() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
    }

    private static void fill(InVoiceActivity a, String... values) {
        int[] ids = {R.id.uname, R.id.etsbh, R.id.xm, R.id.lxdh};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(R.id.btcommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGeneralInvoiceTabLoadsAndSavesTheDetails() {
        JsonObject saved = new JsonObject();
        saved.addProperty("unitName", "社区卫生服务中心");
        saved.addProperty("taxpayerIdentificationNumber", "91110000000000001X");
        server.data.getAsJsonObject("invoice_general").add("1", saved);
        login();
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        SharedPreferencesManger.setHomeType(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rlmymoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InVoiceActivity a = Robolectric.buildActivity(InVoiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText uname = a.findViewById(R.id.uname);
        waitFor(() -> uname.getText().length() > 0);
        assertEquals("社区卫生服务中心", uname.getText().toString());

        EventBus.getDefault().register(this);
        fill(a, "社区卫生服务中心", "91110000000000001X", "张三", "13800000001");
        waitFor(() -> "保存普通发票信息成功".equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(this);
        assertEquals(14, events.get(0).getMessagetype());
        assertEquals("社区卫生服务中心", events.get(0).getId());
        assertTrue(a.isFinishing());
        JsonObject now = server.data.getAsJsonObject("invoice_general").getAsJsonObject("1");
        assertEquals("13800000001", now.get("receivePhone").getAsString());
    }

    @Test
    public void theGeneralInvoiceFormChecksEachFieldInTurn() {
        login();
        InVoiceActivity a = Robolectric.buildActivity(InVoiceActivity.class).setup().get();
        waitFor(() -> server.log.contains("GET invoice_general"));
        String[][] steps = {
                {"单位", "123456", "张三", "13800000001", "请输入正确的单位名称"},
                {"某某单位", "12345", "张三", "13800000001", "请输入正确的纳税人识别号"},
                {"某某单位", "123456", "张", "13800000001", "请输入正确的姓名"},
                {"某某单位", "123456", "张三", "1380000000", "请输入正确的手机号"}};
        for (String[] s : steps) {
            fill(a, s);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(server.log.contains("PUT invoice_general"));
    }
}
