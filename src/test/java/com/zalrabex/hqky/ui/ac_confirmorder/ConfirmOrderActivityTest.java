/*
 * Follows an order from the cart intent that ShopTestBase builds, through the pay-method dialog
 * and the confirm dialog, to the pay_info request. It also covers WeChat's answer arriving at
 * WXPayEntryActivity and the success screen that follows. The helpers open the screen only after
 * login and after the address text appears, pick a pay method in its dialog, and then submit
 * through the confirmation. Checks read back the order the server stored, the request log and
 * toasts. One test walks the submit checks one failure at a time, fixing each field before the
 * next click.
 */
package com.zalrabex.hqky.ui.ac_confirmorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.ui.ac_invoice.InVoiceActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.ui.ac_order_deatail.OrderDeatailActivity;
import com.zalrabex.hqky.ui.ac_paysuccess.PaySuccessActivity;
import com.zalrabex.hqky.util.KeyConfig;
import com.zalrabex.hqky.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderActivityTest extends ShopTestBase {

    /** Opens the screen for 2 of product 1 (device 101) and 1 of product 2 (device 102), waits for the address. */
    private ConfirmOrderActivity open() {
        login();
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, confirmIntent(new int[]{2, 0, 0}, new int[]{0, 1}));
        // tvxg always gets text once the address load ends, either the address or the add-address
        // prompt, so the wait marks that the load has finished.
        waitFor(() -> text(a, R.id.tvxg).length() > 0);
        return a;
    }

    private void choosePay(ConfirmOrderActivity a, int box) {
        // Opens the payment dialog, ticks the given box and confirms with bt; tvpaytype then names
        // the chosen method.
        click(a, R.id.rlpay);
        clickInDialog(box);
        clickInDialog(R.id.bt);
    }

    private void submit(ConfirmOrderActivity a) {
        click(a, R.id.button);
        // The submit button only asks for confirmation; the order is sent when btsure is tapped.
        assertEquals("确认支付?", dialogText(R.id.tvtitle));
        clickInDialog(R.id.btsure);
    }

    @Test
    public void alipayOrderIsPlacedFromTheCartAndAnswersUnpaid() {
        ConfirmOrderActivity a = open();
        // 299.0 is the total the screen computes for both cart lines at the server's prices.
        assertEquals("合计:￥299.0", text(a, R.id.tvmoney));
        assertEquals("张三", text(a, R.id.tvname));
        choosePay(a, R.id.check_zfb);
        assertEquals("支付方式:支付宝", text(a, R.id.tvpaytype));
        submit(a);
        waitFor(a::isFinishing);
        // The toast reports failure, but the order still exists on the server with status 1 and
        // the full amount, and pay_info was requested once with payMode=1, the Alipay choice.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonArray orders = server.data.getAsJsonArray("orders");
        JsonObject o = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, o.get("status").getAsInt());
        assertEquals(299.0, o.get("amount").getAsDouble(), 0);
        assertEquals("广东省 广州市 天河区 天河路100号", o.get("receiverAddress").getAsString());
        // The invoice saved with the order carries the same name that tvname shows for the
        // receiver.
        assertEquals("张三", o.getAsJsonObject("bizOrderInvoice").get("unitName").getAsString());
        assertEquals(1, requests("GET order/" + o.get("id").getAsString() + "/pay_info?payMode=1"));
    }

    /** The intent WeChat hands the entry screen with a pay response. */
    private static Intent fromWeChat(PayResp resp) {
        // PayResp writes its fields into the bundle, and the extras added below name the WeChat
        // package and token key that the entry activity is handed.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
    }

    @Test
    public void wechatPayResultComesBackThroughTheEntryScreen() {
        ConfirmOrderActivity a = open();
        choosePay(a, R.id.check_wx);
        submit(a);
        // With WeChat chosen, the screen stays open after pay_info and waits for the result to
        // reach the entry activity.
        waitFor(() -> requests("/pay_info?payMode=2") == 1);
        assertFalse(a.isFinishing());

        PayResp resp = new PayResp();
        // errCode -2 is the SDK's user-cancel code: the entry screen toasts errStr, and both it
        // and the confirm screen finish.
        resp.errCode = -2;
        resp.errStr = "用户取消";
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, fromWeChat(resp));
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertTrue(failed.isFinishing());

        JsonArray orders = server.data.getAsJsonArray("orders");
        // The order's detail screen is opened with state 1 so the successful response that follows
        // can be seen closing it as well.
        OrderDeatailActivity detail = start(OrderDeatailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDeatailActivity.class)
                .putExtra(KeyConfig.orderId, orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString()).putExtra(KeyConfig.orderState, 1));
        resp.errCode = 0;
        // extData carries the amount that the success screen prints as "￥299.0".
        resp.extData = "299.0";
        WXPayEntryActivity paid = start(WXPayEntryActivity.class, fromWeChat(resp));
        assertTrue(detail.isFinishing());
        // The success screen is started from the intent the entry activity launched; button1 leads
        // to the order list and button2 to the main screen.
        PaySuccessActivity success = start(PaySuccessActivity.class, next(paid, PaySuccessActivity.class));
        assertEquals("￥299.0", text(success, R.id.tvp));
        click(success, R.id.button1);
        next(success, OrderActivity.class);
        click(success, R.id.button2);
        next(success, MainActivity.class);
    }

    @Test
    public void submitChecksRunInOrder() {
        // An empty address list makes the first check fail and leaves tvxg showing the add-address
        // prompt.
        server.data.add("addresses", new JsonArray());
        ConfirmOrderActivity a = open();
        assertEquals("添加地址", text(a, R.id.tvxg));
        // Each click stops at exactly one check, in this order; after each click the loop fixes
        // that field so the next click reaches the following check.
        String[] expected = {"请选择收货地址", "请选择支付方式", "请选择发票类型", "请完善单位发票信息", "请输入正确的手机号"};
        for (int step = 0; step < expected.length; step++) {
            click(a, R.id.button);
            assertEquals(expected[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) {
                // After the reset and a fresh login, posting MessageWarp(2) makes the screen load
                // an address again, which shows up as the receiver name.
                server.reset();
                login();
                EventBus.getDefault().post(new MessageWarp(2));
                waitFor(() -> text(a, R.id.tvname).equals("张三"));
            } else if (step == 1) {
                choosePay(a, R.id.check_wx);
                click(a, R.id.check_gr);
            } else if (step == 2) {
                click(a, R.id.check_dw);
                next(a, InVoiceActivity.class);
            } else if (step == 3) {
                // MessageWarp(14, unit) delivers a unit name the way the invoice screen does on
                // save, which clears the unit check; the seven-digit phone then fails the last
                // check.
                EventBus.getDefault().post(new MessageWarp(14, "社区卫生服务中心"));
                ((EditText) a.findViewById(R.id.et_sj)).setText("1380000");
            }
        }
        ((EditText) a.findViewById(R.id.et_sj)).setText("13800000001");
        // With an eleven-digit phone every check passes, and the confirm dialog appears instead of
        // a toast.
        click(a, R.id.button);
        assertEquals("确认支付?", dialogText(R.id.tvtitle));
    }
}
