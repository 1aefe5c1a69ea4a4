/*
 * Tests the device-list dialog against the test server. Each test logs a seeded user in through
 * DeviceTestBase.login, opens the dialog on a bare activity, and polls with waitFor until the list
 * adapter holds the expected number of rows before it acts. The count helper gives -1 while no
 * adapter is set, so a wait can never be satisfied by a list that has not loaded. The tests cover
 * picking a row, a load-more with an expired login, and replies that arrive after the search text
 * changed or the dialog was closed.
 */
package com.zalrabex.hqky.dialog.maclist_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_scanf.ScanfActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MacListMainDialogTest extends DeviceTestBase {

    @Test
    public void listsDevicesFromTheServerSettingAndOpensTheScanner() {
        // User 2 logs in as a non-main user, and the dialog is expected to list two devices for
        // that user.
        login("2", false);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MacListMainDialog d = new MacListMainDialog(a, R.style.CommentDialog, () -> { });
        d.show();
        ListView list = d.findViewById(R.id.listview1);
        // The list is filled from a network reply off the main thread, so the test polls instead
        // of asserting at once; the null check covers the time before the adapter is set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second row, and the scanner is expected to open with that row's id,
        // 201.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra(KeyConfig.mid));
    }

    private MacListMainDialog open(String user, int rows) {
        login(user, false);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MacListMainDialog d = new MacListMainDialog(a, R.style.CommentDialog, () -> { });
        d.show();
        waitFor(() -> count(d) == rows);
        return d;
    }

    private static int count(MacListMainDialog d) {
        ListView list = d.findViewById(R.id.listview1);
        // -1 stands for no adapter yet, so it can never equal a real row count, not even 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void anExpiredLoginOnLoadMoreSaysSoAndAddsNothing() {
        MacListMainDialog d = open("2", 2);
        // Emptying the token table makes the next request fail its authorization, so the load-more
        // becomes the expired-login case.
        server.tokens.clear();
        ((SmartRefreshLayout) d.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> "此账号请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The count is still 2 because a failed load-more must add no rows.
        assertEquals(2, count(d));
    }

    @Test
    public void aNewSearchOrClosingDropsTheRepliesStillOnTheirWay() {
        MacListMainDialog d = open("1", 10);
        EditText sn = d.findViewById(R.id.etsn);
        // Two quick edits start two searches, and only the reply to the last one may fill the
        // list.
        sn.setText("HQ1001");
        sn.setText("HQ1010");
        waitFor(() -> requests("sn=HQ1010") == 1);
        // settle gives any late reply to the first search time to arrive before the count is
        // checked.
        settle();
        assertEquals(1, count(d));

        sn.setText("");
        waitFor(() -> count(d) == 10);
        ((SmartRefreshLayout) d.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The dialog is dismissed while the load-more is still in flight, and that reply must not
        // add rows after the dialog is shown again.
        d.dismiss();
        settle();
        d.show();
        sn.setText("HQ1011");
        waitFor(() -> requests("sn=HQ1011") == 1);
        settle();
        // A single row shows that neither the stale load-more nor the earlier full list leaked
        // into the new search result.
        assertEquals(1, count(d));
    }
}
