/*
 * Checks the points screen. The balance comes straight from the "jf" intent extra, while the
 * history list is built from paged points_history requests that the test server answers from the
 * logged-in user's orders. The first test traces which orders become rows and how their amounts
 * are shown. The second test shows that a first page failed for lack of a valid token does not
 * stop later load-more calls from loading and advancing.
 */
package com.zalrabex.hqky.ui.ac_jf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JFActivityTest extends ShopTestBase {

    /**
     * createTime and payTime get the same value, so the row's time matches whichever field the
     * history reads.
     */
    private static JsonObject order(String user, int status, double amount, String payTime) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user);
        o.addProperty("status", status);
        o.addProperty("amount", amount);
        o.addProperty("createTime", payTime);
        o.addProperty("payTime", payTime);
        return o;
    }

    private static String cell(ListView list, int i, int id) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePointsAndTheHistoryFromTheUsersOrders() {
        JsonArray orders = new JsonArray();
        // Only user 1's orders with status 4 or 8 produce rows; the status 1 order and user 2's
        // order are left out.
        orders.add(order("1", 4, 150.5, "2024-01-02 10:00:00"));
        orders.add(order("1", 8, 30, "2024-01-03 10:00:00"));
        orders.add(order("1", 1, 99, "2024-01-04 10:00:00"));
        orders.add(order("2", 4, 70, "2024-01-05 10:00:00"));
        server.data.add("orders", orders);
        login();
        JFActivity a = start(JFActivity.class, new Intent(RuntimeEnvironment.getApplication(), JFActivity.class).putExtra("jf", 150));
        assertEquals("150", text(a, R.id.tvjf));
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // Three rows: the refunded order of 30 gives both an earn row (+30) and a deduction row
        // (-30), and the 150.5 order gives +150 with the fraction dropped; rows run newest first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("订单积分", cell(list, 0, R.id.tvt));
        assertEquals("+30", cell(list, 0, R.id.tvfs));
        assertEquals("退款扣减", cell(list, 1, R.id.tvt));
        assertEquals("-30", cell(list, 1, R.id.tvfs));
        assertEquals("+150", cell(list, 2, R.id.tvfs));
        assertEquals("2024-01-02 10:00:00", cell(list, 2, R.id.tvsj));

        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // A load-more asks for page 2, which brings nothing new, so the count stays at three and
        // page 1 was asked for first.
        waitFor(() -> server.log.contains("GET points_history?page=2&size=10"));
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(server.log.contains("GET points_history?page=1&size=10"));
    }

    @Test
    public void aLoadMoreAfterAFailedFirstPageEndsAndTheNextOneIsAsked() {
        login();
        // Dropping token t1 makes the first page fail with the network toast; logging in again
        // lets later requests succeed.
        server.tokens.remove("t1");
        JFActivity a = start(JFActivity.class, new Intent(RuntimeEnvironment.getApplication(), JFActivity.class));
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        login();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // This load-more loads the records after the failure, and the next one asks for page 2, so
        // the failed first page was not counted as loaded.
        refresh.autoLoadMore();
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        refresh.autoLoadMore();
        waitFor(() -> server.log.contains("GET points_history?page=2&size=10"));
    }
}
