/*
 * Tests the address list and the add and edit form as user 1 against the addresses the test server
 * stores. Rows are built by calling the adapter's getView directly, so each check sees a row made
 * from the adapter's current data, and waits re-run it until the data changes. A screen opened
 * from another one is reached through next, which asserts the type that was launched, and then
 * started with that same intent. The tests check both what the screens show and what the server
 * stored or logged.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ShopTestBase;
import com.zalrabex.hqky.ui.ac_addaddress.AddAddressActivity;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressMangerActivityTest extends ShopTestBase {

    /** The screen as the user tab opens it (no extras), for user 1. */
    private static AddressMangerActivity open() {
        // The login has to come first so that the list request carries user 1's token.
        login();
        // A null intent gives the screen no extras, which is the plain management mode that the
        // user tab opens.
        return start(AddressMangerActivity.class, null);
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    /** Waits until the list shows n rows and gives row i's view. */
    private static View row(Activity a, int n, int i) {
        // Passing a null convertView builds a fresh row on every call, so polling sees each change
        // to the adapter's data.
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == n);
        return list(a).getAdapter().getView(i, null, list(a));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The swipe menu's item with that title (the stand-in list shows it on a swipe). */
    private static View menu(View v, String title) {
        // Depth-first search that returns the first view in child order whose text matches, or
        // null when none does.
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

    private static JsonObject stored(String id) {
        // Returns null when no stored address has that id. Added addresses are looked up by the
        // next id, 3.
        for (JsonElement e : server.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsAddressesAndItsMenuSetsDefaultAndDeletes() {
        AddressMangerActivity a = open();
        View first = row(a, 2, 0);
        assertEquals("张三", text(first, R.id.tvname));
        // The region names are joined by spaces, followed by a newline and the street address.
        assertEquals("广东省 广州市 天河区\n天河路100号", text(first, R.id.tvaddress));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvdeafult).getVisibility());
        // A row that is not the default hides its badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(a, 2, 1).findViewById(R.id.tvdeafult).getVisibility());

        // Making row 1 the default must move the badge away from row 0, so only one row is ever
        // the default.
        menu(row(a, 2, 1), "设为默认").performClick();
        waitFor(() -> "设置默认成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> row(a, 2, 1).findViewById(R.id.tvdeafult).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(a, 2, 0).findViewById(R.id.tvdeafult).getVisibility());

        menu(row(a, 2, 0), "删除").performClick();
        waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting row 0, which is id 1, leaves a single row for the other address, and the server
        // logs the DELETE for id 1.
        assertEquals("李四", text(row(a, 1, 0), R.id.tvname));
        assertTrue(server.log.contains("DELETE address/1"));
    }

    @Test
    public void pickedFromTheConfirmOrderScreenARowBecomesTheOrdersAddress() {
        login();
        // The order holds one product with a quantity of 1 for its first device, and the screen
        // fills in the default address.
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, confirmIntent(new int[]{1}));
        waitFor(() -> text(order, R.id.tvname).equals("张三"));
        click(order, R.id.rladdress);
        AddressMangerActivity a = start(AddressMangerActivity.class, next(order, AddressMangerActivity.class));
        // Picking row 1 finishes the list and copies that address into the order's name and
        // address fields.
        list(a).performItemClick(row(a, 2, 1), 1, 1);
        assertTrue(a.isFinishing());
        assertEquals("李四", text(order, R.id.tvname));
        assertEquals("北京市 北京市 东城区\n东长安街1号", text(order, R.id.tvaddress));
    }

    @Test
    public void addsAnAddressPickedFromTheRegionListsAsTheOnlyDefault() {
        AddressMangerActivity list = open();
        // Waiting for the two rows first means the later three-row wait is caused by the add.
        row(list, 2, 0);
        click(list, R.id.btaddressmanger);
        AddAddressActivity add = start(AddAddressActivity.class, next(list, AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.etname)).setText("王五");
        ((EditText) add.findViewById(R.id.etphone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.etaddress)).setText("科技园1栋");

        click(add, R.id.ccity);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The region is picked through three dialogs in turn: province, city, district. Each lists
        // the children of the item picked before it, and index 1 is picked every time.
        assertArrayEquals(new CharSequence[]{"北京市", "广东省", "浙江省"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"广州市", "深圳市"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"福田区", "南山区"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(1);
        assertEquals("广东省 深圳市 南山区", ((TextView) add.findViewById(R.id.etcity)).getText().toString());

        // Turning the switch on marks the new address as the default.
        click(add, R.id.switchc);
        click(add, R.id.btcommit);
        waitFor(() -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        JsonObject a = stored("3");
        // The stored region is the picked district's code.
        assertEquals("440305", a.get("regionId").getAsString());
        assertTrue(a.get("isDefault").getAsBoolean());
        // The previous default, id 1, loses its flag on the server.
        assertFalse(stored("1").get("isDefault").getAsBoolean());
        // The list refreshes to three rows, and the new address is last.
        View added = row(list, 3, 2);
        assertEquals("广东省 深圳市 南山区\n科技园1栋", text(added, R.id.tvaddress));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tvdeafult).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 3, 0).findViewById(R.id.tvdeafult).getVisibility());
    }

    @Test
    public void editsTheAddressItsRowOpens() {
        AddressMangerActivity list = open();
        // The row's edit button opens the form filled with that address.
        row(list, 2, 1).findViewById(R.id.editadd).performClick();
        AddAddressActivity edit = start(AddAddressActivity.class, next(list, AddAddressActivity.class));
        assertEquals("李四", ((EditText) edit.findViewById(R.id.etname)).getText().toString());
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.etcity)).getText().toString());
        // In edit mode the submit button is hidden and the modify button is used instead.
        assertEquals(View.GONE, edit.findViewById(R.id.btcommit).getVisibility());
        ((EditText) edit.findViewById(R.id.etaddress)).setText("西长安街2号");
        click(edit, R.id.btmodfiy);
        waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.log.contains("PUT address/2"));
        waitFor(() -> text(row(list, 2, 1), R.id.tvaddress).equals("北京市 北京市 东城区\n西长安街2号"));
        // Only the street text changed: the region and the default flag stay as stored.
        assertEquals("110101", stored("2").get("regionId").getAsString());
        assertFalse(stored("2").get("isDefault").getAsBoolean());
    }

    @Test
    public void theAddressFormChecksEachFieldInTurn() {
        login();
        AddAddressActivity add = start(AddAddressActivity.class, null);
        // Each step gives a name, a phone, a street address and the expected toast, and each one
        // fixes the field that failed in the step before.
        String[][] steps = {
                {"王", "13900000000", "科技园1栋", "请输入正确的姓名"},
                {"王五", "2390000000", "科技园1栋", "请输入正确的手机号"},
                {"王五", "13900000000", "科技园1栋", "请选择所在地区"},
                {"王五", "13900000000", "科", "请输入正确的地址"}};
        for (int i = 0; i < steps.length; i++) {
            // The region is first picked before the last step, so the third step fails on the
            // region. Each of the three levels takes its first item.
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
            // The toast is read without waiting, because a form that fails its checks answers
            // during the click itself.
            assertEquals(steps[i][3], ShadowToast.getTextOfLatestToast());
        }
        // No failed step sent the form to the server.
        assertFalse(server.log.contains("POST address"));
    }
}
