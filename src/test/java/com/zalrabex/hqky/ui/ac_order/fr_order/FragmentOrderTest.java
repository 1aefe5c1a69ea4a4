/*
 * Tests the order screen's six status tabs and their FragmentOrder pages against the test server
 * from ShopTestBase. tab idles the main looper and then reads the fragment the pager adapter holds
 * at an index. shown looks a page up by its android:switcher tag in the fragment manager, which
 * after recreation finds the restored fragment. The tests check each tab's list and the detail
 * intent a row sends, that lists survive recreation, and that a load-more page turns picture names
 * into full OSS addresses.
 */
package com.zalrabex.hqky.ui.ac_order.fr_order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pubilclib.OSSManger;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.basemvp.adapter.BasePagerAdapter;
import com.zalrabex.hqky.ui.ac_order.OrderActivity;
import com.zalrabex.hqky.ui.ac_order_deatail.OrderDeatailActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class FragmentOrderTest extends ShopTestBase {

    private FragmentOrder tab(OrderActivity a, int index) {
        // Idling lets the pager create its pages before the adapter's item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentOrder) ((BasePagerAdapter) ((ViewPager) a.findViewById(R.id.vp)).getAdapter()).getItem(index);
    }

    @Test
    public void tabsListTheOrdersOfTheirStatusAndARowOpensTheDetail() {
        login();
        OrderActivity a = start(OrderActivity.class, null);
        SlidingTabLayout tl = a.findViewById(R.id.tl);
        assertEquals(6, tl.getTabCount());
        assertEquals("已取消", tl.getTitleView(5).getText().toString());
        // Tabs 0, 1 and 3 hold the all, unpaid and shipped lists as the test names them.
        FragmentOrder all = tab(a, 0), unpaid = tab(a, 1), shipped = tab(a, 3);
        // All four orders appear under all and one under shipped. Unpaid has none, so its empty
        // panel lll is VISIBLE and its refresh layout is GONE.
        waitFor(() -> all.list.size() == 4 && shipped.list.size() == 1 && unpaid.lll.getVisibility() == View.VISIBLE);
        assertEquals("202405200002", shipped.list.get(0).getId());
        assertEquals(View.GONE, unpaid.refreshLayout.getVisibility());
        // Row 1 of all is order 202406010003 with state 2, sent as the orderId and orderState
        // extras.
        shadowOf(all.listView).performItemClick(1);
        Intent intent = next(a, OrderDeatailActivity.class);
        assertEquals("202406010003", intent.getStringExtra(KeyConfig.orderId));
        assertEquals(2, intent.getIntExtra(KeyConfig.orderState, 0));
    }

    /** The fragment that the pager shows on this page (after recreation, the one the system restored). */
    private static FragmentOrder shown(OrderActivity a, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag returns null when that page was never attached, so callers would then
        // fail with a NullPointerException.
        return (FragmentOrder) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index);
    }

    @Test
    public void recreationKeepsEachTabsList() {
        login();
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        // Waits for page 3's list before recreating, so the lists have loaded when state is saved.
        waitFor(() -> shown(controller.get(), 3).list.size() == 1);
        // recreate saves state, destroys the activity and builds a new one, and controller.get
        // returns the new instance.
        controller.recreate();
        OrderActivity a = controller.get();
        assertEquals(6, ((SlidingTabLayout) a.findViewById(R.id.tl)).getTabCount());
        FragmentOrder all = shown(a, 0), shipped = shown(a, 3);
        waitFor(() -> all.list.size() == 4 && shipped.list.size() == 1);
        assertEquals("202405200002", shipped.list.get(0).getId());
    }

    @Test
    public void laterPagesComeWithTheirPictureUrls() {
        // Points OSS at the server's oss path with the bucket named bucket, then initialises
        // OSSManger so picture names can become full addresses.
        SharedPreferencesManger.setEndPoint(server.url() + "oss");
        SharedPreferencesManger.setBucketName("bucket");
        OSSManger.init(RuntimeEnvironment.getApplication());
        JsonArray orders = server.data.getAsJsonArray("orders");
        // Adds eight copies of the first order with new ids and creation dates. The four orders
        // become twelve: ten on the first page and two on the next.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = orders.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "2023" + i);
            copy.addProperty("createTime", "2023-01-0" + (i + 1) + " 08:00:00");
            orders.add(copy);
        }
        login();
        OrderActivity a = start(OrderActivity.class, null);
        FragmentOrder all = tab(a, 0);
        // The first page stops at ten orders.
        waitFor(() -> all.list.size() == 10);
        all.refreshLayout.autoLoadMore();
        waitFor(() -> all.list.size() == 12);
        // The last order's first picture is the endpoint, then the bucket, then the object path
        // shop/scan-pack.png.
        assertEquals(server.url() + "oss/bucket/shop/scan-pack.png", all.list.get(11).getMerchandiseList().get(0).getMerchandisePic());
        assertEquals(12, all.listView.getAdapter().getCount());
    }
}
