/*
 * Exercises the message centre, its message list and a message detail against the test server's
 * message data. logIn maps token t1 to the first user before each test. start records each
 * controller so destroyScreens can tear it down afterwards. loaded waits until the first group's
 * text has arrived. The tests check each group's newest text, date and unread badge, the list and
 * detail a group opens, the toast shown after a failed load, and that marking all read is stored
 * on the server.
 */
package com.zalrabex.hqky.ui.ac_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The message centre of user 1: two unread nurse messages, one read system notice, one unread order message. */
public class MessageActivityTest extends AppTestBase {
    /**
     * Controllers of every screen opened through start, kept so destroyScreens can tear each down
     * after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void logIn() {
        // Maps token t1 to the first user object in the server data, then stores t1 so every
        // request is sent as that user.
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // Pause, stop and destroy follow the lifecycle order from the resumed state that setup
            // left.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String text(Activity activity, int id) {
        // Fails with ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MessageActivity loaded() {
        MessageActivity messages = start(MessageActivity.class, null);
        // tv1 stays empty until the message reply is shown, so non-empty text means the screen has
        // loaded.
        waitFor(() -> text(messages, R.id.tv1).length() > 0);
        return messages;
    }

    @Test
    public void groupsShowNewestAndUnreadThenListAndDetail() {
        MessageActivity messages = loaded();
        assertEquals("本周健康报告已生成", text(messages, R.id.tv1));
        assertEquals("2021-03-09 09:00:00", text(messages, R.id.tvdate1));
        // Group 1 has two unread messages, so tvsize1 shows 2. Group 2's only notice is read, so
        // tvsize2 is INVISIBLE, and group 4's unread order message keeps tvsize4 VISIBLE.
        assertEquals("2", text(messages, R.id.tvsize1));
        assertEquals("系统将于今晚升级", text(messages, R.id.tv2));
        assertEquals(View.INVISIBLE, messages.findViewById(R.id.tvsize2).getVisibility());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tvsize4).getVisibility());

        // Tapping group 1 clears its badge and launches MessageListActivity. The wait on the badge
        // comes before the intent is read.
        messages.findViewById(R.id.rl1).performClick();
        waitFor(() -> messages.findViewById(R.id.tvsize1).getVisibility() == View.INVISIBLE);
        Intent listIntent = shadowOf(messages).getNextStartedActivity();
        assertEquals(com.zalrabex.hqky.ui.ac_messagelist.MessageListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity list = start(com.zalrabex.hqky.ui.ac_messagelist.MessageListActivity.class, listIntent);
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(2, listView.getAdapter().getCount());
        // Passes the row view, position 1 and id 1, which opens the second message's detail.
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);

        MessageDeatailActivity detail = start(MessageDeatailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("记得按时测量血压", text(detail, R.id.tvnr));
        assertEquals("2021-03-08 09:00:00", text(detail, R.id.tvdate));
    }

    @Test
    public void aGroupTappedAfterTheListFailedHasNoMessages() {
        // With no tokens the list request fails, so the screen shows the re-login toast and holds
        // no messages.
        server.tokens.clear();
        MessageActivity messages = start(MessageActivity.class, null);
        waitFor(() -> "此账号请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        messages.findViewById(R.id.rl1).performClick();
        // A later tap on group 1 only shows the empty toast.
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allReadClearsEveryUnreadCount() {
        MessageActivity messages = loaded();
        // iv_title_right is the all-read action, and the wait needs both unread badges to vanish.
        messages.findViewById(R.id.iv_title_right).performClick();
        waitFor(() -> messages.findViewById(R.id.tvsize1).getVisibility() == View.INVISIBLE
                && messages.findViewById(R.id.tvsize4).getVisibility() == View.INVISIBLE);
        // Every message in the server data must now have read set to true.
        for (JsonElement m : server.data.getAsJsonArray("messages")) {
            assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
        }
        // A second, freshly loaded screen keeps group 1's badge hidden, which shows the change was
        // stored on the server.
        MessageActivity again = loaded();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tvsize1).getVisibility());
    }
}
