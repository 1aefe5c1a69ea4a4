/*
 * Tests the usage history opened from the my-devices title bar. A main account asks for every
 * user's records and sees three rows, while a sub-account asks for its own and sees one. open()
 * logs in, follows the title's right icon to the history screen and waits until the list holds the
 * expected row count.
 */
package com.zalrabex.hqky.ui.ac_uselist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_mymac.MyMacActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UseListActivityTest extends DeviceTestBase {

    /** Opens the usage history from the right title of my devices. */
    private ListView open(String user, boolean main, int rows) {
        login(user, main);
        MyMacActivity m = Robolectric.buildActivity(MyMacActivity.class).setup().get();
        click(m.findViewById(R.id.iv_title_right));
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(UseListActivity.class.getName(), next.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(UseListActivity.class, next).setup().get().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void mainAccountSeesAllUsersAndASubAccountItsOwn() {
        ListView all = open("1", true, 3);
        // userId=(&|$) matches only an empty userId. This count therefore stays 1 even after the
        // sub-account's userId=2 request joins the same log.
        assertEquals(1, requests("^GET device_use_history\\?.*userId=(&|$)"));
        assertNotNull(withText(all.getAdapter().getView(2, null, all), "使用人员:张三"));
        ListView own = open("2", false, 1);
        assertEquals(1, requests("^GET device_use_history\\?.*userId=2"));
        View row = own.getAdapter().getView(0, null, own);
        assertNotNull(withText(row, "设备SN:HQ1001"));
        assertNotNull(withText(row, "密码:731902"));
    }
}
