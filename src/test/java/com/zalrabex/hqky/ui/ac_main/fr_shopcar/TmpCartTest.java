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

import java.util.List;

public class TmpCartTest extends ShopTestBase {

    /** Opens the main screen and taps the cart tab; gives the cart's view. */
    private View openCart(MainActivity main) {
        ShopCarFragment cart = ShopCarFragment.getInstance();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, cart).hide(cart).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(cart).commitNow();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private MainActivity main() {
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
        try { Thread.sleep(3000); } catch (Exception e) {}
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG log=" + server.log + " toast=" + ShadowToast.getTextOfLatestToast() + " adapter=" + list.getAdapter()+ " count=" + list.getCount());
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        for (int product = 0; product < 2; product++) {
            shadowOf(list).performItemClick(product);
            ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.listview1);
            View row = devices.getAdapter().getView(product, null, devices);
            row.findViewById(R.id.tvadd).performClick();
            row.findViewById(R.id.tvadd).performClick();
            row.findViewById(R.id.tvreduce).performClick();
            if (product == 0) {
                row.findViewById(R.id.tvadd).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2 of product 1 at 50.0 and 1 of product 2 at 199.0
        assertEquals("合计:￥299.0", ((TextView) cart.findViewById(R.id.tvmoney)).getText().toString());
        assertEquals("X2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvnum)).getText().toString());
        cart.findViewById(R.id.btcommit).performClick();
        Intent intent = next(main, ConfirmOrderActivity.class);
        @SuppressWarnings("unchecked")
        List<ShopCarBean.ResultBean> paylist = (List<ShopCarBean.ResultBean>) intent.getSerializableExtra(KeyConfig.paylist);
        assertEquals(2, paylist.size());
        assertEquals(2, paylist.get(0).getBizDeviceList().get(0).getNum());
        assertEquals(1, paylist.get(1).getBizDeviceList().get(1).getNum());
    }

    @Test
    public void loggedOutCartGoesToLogin() {
        MainActivity main = main();
        openCart(main);
        waitFor(() -> "此账号请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        next(main, LoginActivity.class);
    }
}
