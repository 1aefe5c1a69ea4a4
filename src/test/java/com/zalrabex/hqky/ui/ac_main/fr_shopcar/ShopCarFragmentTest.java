/*
 * Checks the main screen's cart tab against the test server, using the start, next, login, waitFor
 * and server helpers from ShopTestBase. openCart taps the cart tab and finds the ShopCarFragment
 * among the activity's fragments. main stores the home type and version code before starting the
 * main screen. offered opens one product's device dialog and reads the SNs it lists. The tests
 * cover quantities feeding the total and the checkout intent, device lists that differ per user,
 * and the redirect to login when no user is logged in.
 */
package com.zalrabex.hqky.ui.ac_main.fr_shopcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderActivity;
import com.zalrabex.hqky.ui.ac_login.LoginActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopCarFragmentTest extends ShopTestBase {

    /** Opens the main screen and taps the cart tab; gives the cart's view. */
    private View openCart(MainActivity main) {
        // After the tab click the fragment manager holds the cart fragment, and its root view is
        // returned. If no ShopCarFragment is found, an AssertionError fails the test.
        main.findViewById(R.id.tab_shopcar).performClick();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private MainActivity main() {
        // Home type and version code are stored before the activity is built, so it starts with
        // them.
        SharedPreferencesManger.setHomeType(1);
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        return start(MainActivity.class, null);
    }

    @Test
    public void quantitiesMakeTheTotalAndCheckoutTakesTheChosenProducts() {
        login();
        MainActivity main = main();
        View cart = openCart(main);
        ListView list = cart.findViewById(R.id.listView);
        // The list is polled because the cart arrives asynchronously; it holds two products once
        // the reply is shown.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        for (int product = 0; product < 2; product++) {
            // Tapping a product opens its device dialog, and the latest dialog's listview1 holds
            // that product's devices.
            shadowOf(list).performItemClick(product);
            ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.listview1);
            // Binds the device row whose index equals the product index, so product 0 changes
            // device 0 and product 1 changes device 1.
            View row = devices.getAdapter().getView(product, null, devices);
            // The clicks are add, add, reduce, a net +1, and product 0 gets one more add. Traced
            // from zero, product 0 ends at 2 and product 1 at 1, which are the counts checked at
            // checkout.
            row.findViewById(R.id.tvadd).performClick();
            row.findViewById(R.id.tvadd).performClick();
            row.findViewById(R.id.tvreduce).performClick();
            if (product == 0) {
                row.findViewById(R.id.tvadd).performClick();
            }
            // Runs the pending main-looper work, so the total is updated before the next product's
            // dialog opens.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2 of product 1 at 50.0 and 1 of product 2 at 199.0
        assertEquals("合计:￥299.0", ((TextView) cart.findViewById(R.id.tvmoney)).getText().toString());
        // tvnum on the first product's row shows its chosen count with an X prefix.
        assertEquals("X2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvnum)).getText().toString());
        // btcommit launches ConfirmOrderActivity with the chosen products serialized under
        // paylist.
        cart.findViewById(R.id.btcommit).performClick();
        Intent intent = next(main, ConfirmOrderActivity.class);
        @SuppressWarnings("unchecked")
        List<ShopCarBean.ResultBean> paylist = (List<ShopCarBean.ResultBean>) intent.getSerializableExtra(KeyConfig.paylist);
        assertEquals(2, paylist.size());
        assertEquals(2, paylist.get(0).getBizDeviceList().get(0).getNum());
        assertEquals(1, paylist.get(1).getBizDeviceList().get(1).getNum());
    }

    /** The SNs that the cart offers for this product, in its device dialog. */
    private static List<String> offered(View cart, int product) {
        ListView list = cart.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        shadowOf(list).performItemClick(product);
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.listview1);
        List<String> sns = new ArrayList<>();
        for (int i = 0; i < devices.getCount(); i++) {
            sns.add(((TextView) devices.getAdapter().getView(i, null, devices).findViewById(R.id.tv1)).getText().toString());
        }
        return sns;
    }

    @Test
    public void eachUserIsOfferedTheirOwnDevices() {
        // Maps token t2 to the second user in the server data and stores it as the app's token, so
        // the cart's requests act as that user.
        server.tokens.put("t2", server.data.getAsJsonArray("users").get(1).getAsJsonObject());
        SharedPreferencesManger.setToken("t2");
        View cart = openCart(main());
        // That user has a single device, HQ2001, and it is offered for both products.
        assertEquals(Collections.singletonList("HQ2001"), offered(cart, 0));
        assertEquals(Collections.singletonList("HQ2001"), offered(cart, 1));
        // After login, a freshly opened main screen's cart offers HQ1001 through HQ1011, eleven
        // devices in that order.
        login();
        List<String> own = new ArrayList<>();
        for (int n = 1001; n <= 1011; n++) {
            own.add("HQ" + n);
        }
        assertEquals(own, offered(openCart(main()), 1));
    }

    @Test
    public void loggedOutCartGoesToLogin() {
        // With no login first, the cart shows the re-login toast and then starts LoginActivity.
        MainActivity main = main();
        openCart(main);
        waitFor(() -> "此账号请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        next(main, LoginActivity.class);
    }
}
