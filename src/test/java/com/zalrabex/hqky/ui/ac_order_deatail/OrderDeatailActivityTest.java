/*
 * Tests the order detail screen for unpaid, shipped and received orders against the test server of
 * ShopTestBase. It uses that class's helpers, such as start, next, click, clickInDialog,
 * dialogText, order, answer, requests, settle and disconnect. open logs in, starts the screen with
 * orderId and orderState extras and waits until tvidv shows the id. icon waits for the route panel
 * llkd and returns the resource its ImageView was created from. The tests follow payment and
 * cancellation, the route display, the invoice, receipt confirmation and the error toasts.
 */
package com.zalrabex.hqky.ui.ac_order_deatail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.dialog.PayTypeDialog;
import com.zalrabex.hqky.standin.StandInServer;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.ui.ac_webview.CusWebView;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDeatailActivityTest extends ShopTestBase {

    private OrderDeatailActivity open(String id, int state) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeatailActivity.class)
                .putExtra(KeyConfig.orderId, id).putExtra(KeyConfig.orderState, state);
        OrderDeatailActivity a = start(OrderDeatailActivity.class, intent);
        // tvidv shows the id only once the order reply has been displayed.
        waitFor(() -> id.equals(text(a, R.id.tvidv)));
        return a;
    }

    private int icon(OrderDeatailActivity a) {
        waitFor(() -> a.findViewById(R.id.llkd).getVisibility() == View.VISIBLE);
        // getCreatedFromResId gives the resource the drawable was loaded from, so tests can
        // compare it with R.mipmap values.
        return shadowOf(((ImageView) a.findViewById(R.id.ivkd)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unpaidOrderPaysUnpaidThenIsCancelledWithTheChosenReasonAndTheListReloads() {
        // order returns the server's own JSON for that id, so editing it changes later replies,
        // and server-side changes can be read back from it.
        JsonObject unpaid = order("202406050004");
        unpaid.addProperty("status", 1);
        login();
        // Opens the order list first so its reload after cancelling can be counted: one status=5
        // first-page request now, two at the end.
        start(OrderActivity.class, null);
        waitFor(() -> requests("GET order?status=5&page=1") == 1);
        OrderDeatailActivity a = open("202406050004", 1);
        assertEquals("等待买家付款", text(a, R.id.tvb));
        // Pressing pay with no payment method chosen only shows a toast.
        click(a, R.id.button);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tvpaytype);
        // check_zfb followed by bt in the pay type dialog chooses the method that tvpaytypev then
        // shows.
        clickInDialog(R.id.check_zfb);
        clickInDialog(R.id.bt);
        assertEquals("支付宝", text(a, R.id.tvpaytypev));
        click(a, R.id.button);
        // Confirming sends GET pay_info with payMode=1, and the server's answer ends in the
        // failure toast.
        clickInDialog(R.id.btsure);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requests("GET order/202406050004/pay_info?payMode=1"));
        click(a, R.id.qxbutton);
        // Confirming the cancel dialog with no reason only shows a toast. Choosing check_ck2 then
        // sends cancelReason 2, the server sets status 5, and the screen finishes.
        clickInDialog(R.id.bt);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        clickInDialog(R.id.check_ck2);
        clickInDialog(R.id.bt);
        waitFor(a::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests("POST order/202406050004/cancel"));
        assertEquals(2, unpaid.get("cancelReason").getAsInt());
        assertEquals(5, unpaid.get("status").getAsInt());
        // The list opened earlier reloads its status=5 first page, which brings the count to two.
        waitFor(() -> requests("GET order?status=5&page=1") == 2);
    }

    @Test
    public void shippedOrderShowsItsRouteInvoiceAndConfirmsReceipt() {
        OrderDeatailActivity a = open("202405200002", 3);
        assertEquals("该订单已发货", text(a, R.id.tvb));
        assertEquals("社区卫生服务中心", text(a, R.id.tvfptv));
        // The shipped order's icon is ysz, and llkd holds one header plus three route rows.
        assertEquals(R.mipmap.ysz, icon(a));
        assertEquals("顺丰快递:SF202405200002", text(a, R.id.tvkd));
        assertEquals(1 + 3, ((LinearLayout) a.findViewById(R.id.llkd)).getChildCount());
        click(a, R.id.btc);
        // btc opens CusWebView with this order's invoice address.
        assertEquals(server.url() + "invoice/202405200002", next(a, CusWebView.class).getStringExtra(KeyConfig.weburl));
        click(a, R.id.buttonwc);
        // buttonwc asks for confirmation first. btsure completes the receipt, which finishes the
        // screen and sets status 4 on the server.
        assertEquals("确认收货完成?", dialogText(R.id.tvtitle));
        clickInDialog(R.id.btsure);
        waitFor(a::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order("202405200002").get("status").getAsInt());
    }

    @Test
    public void expressIconFollowsTheLastRouteCode() {
        // The received order shows yqs. After the shipped order's deliveryTime is set to now, its
        // icon becomes yfh.
        assertEquals(R.mipmap.yqs, icon(open("202405080001", 4)));
        order("202405200002").addProperty("deliveryTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        assertEquals(R.mipmap.yfh, icon(open("202405200002", 3)));
    }

    @Test
    public void anEmptyRouteLeavesTheRoutePanelHidden() {
        // The express reply has a mail number but an empty route array.
        answer("GET", "order/{id}/express_info", r -> JsonParser.parseString("{'mailno':'SF1','route':[]}"));
        OrderDeatailActivity a = open("202405200002", 3);
        waitFor(() -> requests("GET order/202405200002/express_info") == 1);
        // settle lets pending work finish before the check that llkd stayed GONE.
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.llkd).getVisibility());
    }

    @Test
    public void thePayTypeRowDoesNothingUntilAnUnpaidOrderHasLoaded() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeatailActivity.class)
                .putExtra(KeyConfig.orderId, "202405200002");
        OrderDeatailActivity a = start(OrderDeatailActivity.class, intent);
        // A tap before the order loads opens no pay dialog. After shipped order 202405200002 loads
        // without an orderState extra, a tap still opens no PayTypeDialog.
        click(a, R.id.tvpaytype);
        waitFor(() -> "202405200002".equals(text(a, R.id.tvidv)));
        click(a, R.id.tvpaytype);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
    }

    @Test
    public void failedRouteAndReceiptRequestsAreReported() {
        answer("GET", "order/{id}/express_info", r -> {
            // A 500 reply to the route request makes the screen show the network failure toast.
            throw new StandInServer.Reply(500, "busy", 500);
        });
        OrderDeatailActivity a = open("202405200002", 3);
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts so the next wait needs a new one. disconnect makes the receipt request
        // fail with the same network text.
        ShadowToast.reset();
        disconnect();
        click(a, R.id.buttonwc);
        clickInDialog(R.id.btsure);
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
