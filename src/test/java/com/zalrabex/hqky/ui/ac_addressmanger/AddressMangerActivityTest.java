package com.zalrabex.hqky.ui.ac_addressmanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.MessageWarp;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_addaddress.AddAddressActivity;
import com.zalrabex.hqky.ui.ac_main.MainActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AddressMangerActivityTest extends AppTestBase {
    public final List<MessageWarp> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageWarp m) {
        events.add(m);
    }

    /** Logs user 1 in, opens the user tab and taps "my addresses". */
    private AddressMangerActivity fromUserTab() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        SharedPreferencesManger.setHomeType(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_user);
        click(main, R.id.rlmyaddress);
        return (AddressMangerActivity) start(shadowOf(main).getNextStartedActivity(), AddressMangerActivity.class);
    }

    private static Activity start(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    /** Waits until the list shows n rows and gives row i's view. */
    private static View row(Activity a, int n, int i) {
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == n);
        return list(a).getAdapter().getView(i, null, list(a));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The swipe menu's item with that title (the stand-in list shows it on a swipe). */
    private static View menu(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = menu(((ViewGroup) v).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject stored(String id) {
        for (JsonElement e : server.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsAddressesAndItsMenuSetsDefaultAndDeletes() {
        AddressMangerActivity a = fromUserTab();
        View first = row(a, 2, 0);
        assertEquals("张三", text(first, R.id.tvname));
        assertEquals("广东省 广州市 天河区\n天河路100号", text(first, R.id.tvaddress));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvdeafult).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 2, 1).findViewById(R.id.tvdeafult).getVisibility());

        menu(row(a, 2, 1), "设为默认").performClick();
        waitFor(() -> "设置默认成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> row(a, 2, 1).findViewById(R.id.tvdeafult).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(a, 2, 0).findViewById(R.id.tvdeafult).getVisibility());

        menu(row(a, 2, 0), "删除").performClick();
        waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", text(row(a, 1, 0), R.id.tvname));
        assertTrue(server.log.contains("DELETE address/1"));
    }

    @Test
    public void asPickerARowIsPostedAndTheScreenCloses() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressMangerActivity.class).putExtra(KeyConfig.intype, 1);
        AddressMangerActivity a = Robolectric.buildActivity(AddressMangerActivity.class, intent).setup().get();
        View second = row(a, 2, 1);
        list(a).performItemClick(second, 1, 1);
        EventBus.getDefault().unregister(this);
        assertEquals(12, events.get(0).getMessagetype());
        assertEquals("2", events.get(0).getAbean().getId());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addsAnAddressPickedFromTheRegionListsAsTheOnlyDefault() {
        AddressMangerActivity list = fromUserTab();
        row(list, 2, 0);
        click(list, R.id.btaddressmanger);
        AddAddressActivity add = (AddAddressActivity) start(shadowOf(list).getNextStartedActivity(), AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.etname)).setText("王五");
        ((EditText) add.findViewById(R.id.etphone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.etaddress)).setText("科技园1栋");

        click(add, R.id.ccity);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"北京市", "广东省", "浙江省"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"广州市", "深圳市"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"福田区", "南山区"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        assertEquals("广东省 深圳市 南山区", ((TextView) add.findViewById(R.id.etcity)).getText().toString());

        click(add, R.id.switchc);
        click(add, R.id.btcommit);
        waitFor(() -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        JsonObject a = stored("3");
        assertEquals("440305", a.get("regionId").getAsString());
        assertTrue(a.get("isDefault").getAsBoolean());
        assertFalse(stored("1").get("isDefault").getAsBoolean());
        View added = row(list, 3, 2);
        assertEquals("广东省 深圳市 南山区\n科技园1栋", text(added, R.id.tvaddress));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tvdeafult).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 3, 0).findViewById(R.id.tvdeafult).getVisibility());
    }

    @Test
    public void editsTheAddressItsRowOpens() {
        AddressMangerActivity list = fromUserTab();
        row(list, 2, 1).findViewById(R.id.editadd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddAddressActivity edit = (AddAddressActivity) start(shadowOf(list).getNextStartedActivity(), AddAddressActivity.class);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.etname)).getText().toString());
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.etcity)).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.btcommit).getVisibility());
        ((EditText) edit.findViewById(R.id.etaddress)).setText("西长安街2号");
        click(edit, R.id.btmodfiy);
        waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.log.contains("PUT address/2"));
        waitFor(() -> text(row(list, 2, 1), R.id.tvaddress).equals("北京市 北京市 东城区\n西长安街2号"));
        assertEquals("110101", stored("2").get("regionId").getAsString());
        assertFalse(stored("2").get("isDefault").getAsBoolean());
    }

    @Test
    public void theAddressFormChecksEachFieldInTurn() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        String[][] steps = {
                {"王", "13900000000", "科技园1栋", "请输入正确的姓名"},
                {"王五", "2390000000", "科技园1栋", "请输入正确的手机号"},
                {"王五", "13900000000", "科技园1栋", "请选择所在地区"},
                {"王五", "13900000000", "科", "请输入正确的地址"}};
        for (int i = 0; i < steps.length; i++) {
            if (i == 3) {
                click(add, R.id.ccity);
                for (int level = 0; level < 3; level++) {
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
                }
            }
            ((EditText) add.findViewById(R.id.etname)).setText(steps[i][0]);
            ((EditText) add.findViewById(R.id.etphone)).setText(steps[i][1]);
            ((EditText) add.findViewById(R.id.etaddress)).setText(steps[i][2]);
            click(add, R.id.btcommit);
            assertEquals(steps[i][3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(server.log.contains("POST address"));
    }
}
