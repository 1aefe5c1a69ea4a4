package com.zalrabex.hqky.dialog.maclist_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalrabex.hqky.DeviceTestBase;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.ui.ac_scanf.ScanfActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MacListMainDialogTest extends DeviceTestBase {

    @Test
    public void listsDevicesFromTheServerSettingAndOpensTheScanner() {
        login("2", false);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MacListMainDialog d = new MacListMainDialog(a, R.style.CommentDialog, () -> { });
        d.show();
        ListView list = d.findViewById(R.id.listview1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra(KeyConfig.mid));
    }
}
