/*
 * Tests the device list screen for user "1" logged in as a main account and user "2" as a non-main
 * account, against the test server. It uses the login, waitFor, requests, answer, click and
 * withText helpers from DeviceTestBase. open logs in and waits until the list holds the expected
 * number of rows, and count and row read the list adapter directly. The tests cover paging until
 * an empty page, the SN filter with its empty panel, the add dialog, server refusals and deleting
 * through a row's delete item. Results are checked through toasts and the server's request log.
 */
package com.zalrabex.hqky.ui.ac_mymac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.standin.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyMacActivityTest extends DeviceTestBase {

    private MyMacActivity open(String user, boolean main, int rows) {
        login(user, main);
        // setup creates, starts and resumes the screen, which starts the first device request.
        MyMacActivity a = Robolectric.buildActivity(MyMacActivity.class).setup().get();
        // count returns -1 while no adapter is set, so the wait cannot pass before the reply is
        // shown.
        waitFor(() -> count(a) == rows);
        return a;
    }

    private static int count(MyMacActivity a) {
        ListView list = a.findViewById(R.id.listview);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static View row(MyMacActivity a, int position) {
        ListView list = a.findViewById(R.id.listview);
        // Binds a fresh row view through getView, with no layout needed, so withText can search
        // its texts.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsDevicesAndStopsPagingOnAnEmptyPage() {
        // User 1 as a main account sees ten devices on the first page.
        MyMacActivity a = open("1", true, 10);
        assertNotNull(withText(row(a, 0), "HQ1001"));
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The first load-more fetches page 2, which holds one more device, for 11 in all.
        refresh.autoLoadMore();
        waitFor(() -> count(a) == 11);
        refresh.autoLoadMore();
        // The second load-more asks for page 3, which comes back empty.
        waitFor(() -> requests("^GET device\\?.*page=3") == 1);
        // A load-more asked while the empty page's reply is still on its way is dropped, so it is
        // asked until the page is asked again.
        waitFor(() -> {
            refresh.autoLoadMore();
            return requests("^GET device\\?.*page=3") >= 2;
        });
        // No page 4 request was made and the count stays 11, so paging stopped at the empty page.
        assertEquals(0, requests("page=4"));
        assertEquals(11, count(a));
    }

    @Test
    public void snFilterReloadsAndAnEmptyResultShowsTheEmptyPanel() {
        MyMacActivity a = open("2", false, 2);
        ((EditText) a.findViewById(R.id.etsn)).setText("hq2");
        waitFor(() -> count(a) == 1 && withText(row(a, 0), "HQ2001") != null);
        // Exactly one request carried sn=hq2.
        assertEquals(1, requests("^GET device\\?.*sn=hq2"));
        ((EditText) a.findViewById(R.id.etsn)).setText("zz");
        // A filter that matches nothing shows the lll empty panel and sets the refresh layout to
        // GONE.
        waitFor(() -> a.findViewById(R.id.lll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void mainAccountHasNoAddButtonAndNoDeleteMenu() {
        MyMacActivity a = open("1", true, 10);
        // The main account gets no add button, and its rows have no delete item.
        assertEquals(View.GONE, a.findViewById(R.id.tv_add).getVisibility());
        assertNull(withText(row(a, 0), "删除"));
    }

    private static Dialog add(MyMacActivity a, String sn) {
        // Opens the add dialog, types sn and presses btsure. The dialog is returned so the caller
        // can check whether it stayed open.
        click(a.findViewById(R.id.tv_add));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etsn)).setText(sn);
        d.findViewById(R.id.btsure).performClick();
        return d;
    }

    @Test
    public void addsADeviceAndReloads() {
        MyMacActivity a = open("2", false, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_add).getVisibility());
        add(a, "HQ3001");
        waitFor(() -> count(a) == 3);
        assertEquals(1, requests("^POST self_device$"));
        assertEquals("添加设备成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addRefusesAnEmptySnAndShowsTheServersRefusal() {
        MyMacActivity a = open("2", false, 2);
        // An empty SN keeps the dialog showing with a toast, and no POST is sent for it.
        assertTrue(add(a, "").isShowing());
        assertEquals("请输入sn", ShadowToast.getTextOfLatestToast());
        // HQ1002 belongs to user 1, so the server refuses it with its own message. Only this one
        // POST appears in the log.
        add(a, "HQ1002");
        waitFor(() -> "设备已被其他用户绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requests("^POST self_device$"));
    }

    @Test
    public void refusalsWithoutAMessageShowTheNetworkText() {
        MyMacActivity a = open("2", false, 2);
        // Add and delete are both answered with code 4001 and a null message, and each is reported
        // with the same network text.
        answer("POST", "self_device", r -> {
            throw new StandInServer.Reply(4001, null);
        });
        answer("DELETE", "self_device", r -> {
            throw new StandInServer.Reply(4001, null);
        });
        add(a, "HQ3001");
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts, so the next wait passes only on a new toast from the delete.
        ShadowToast.reset();
        withText(row(a, 1), "删除").performClick();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed request changed the list, which still has two devices.
        assertEquals(2, count(a));
    }

    @Test
    public void deletesADeviceFromTheSwipeMenu() {
        MyMacActivity a = open("2", false, 2);
        // Row 1 is HQ2001. Its delete item sends DELETE with sn=HQ2001, and the list reloads to
        // HQ1001 alone.
        withText(row(a, 1), "删除").performClick();
        waitFor(() -> count(a) == 1 && withText(row(a, 0), "HQ1001") != null);
        assertEquals(1, requests("^DELETE self_device\\?sn=HQ2001$"));
        assertEquals("删除设备成功", ShadowToast.getTextOfLatestToast());
    }
}
