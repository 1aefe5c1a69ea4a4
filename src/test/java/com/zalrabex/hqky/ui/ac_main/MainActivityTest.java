/*
 * Checks how MainActivity starts in Robolectric. A stored version that differs from the app's
 * version code sends the first run to the guide, whose last page enters the app. Other tests cover
 * tab selection, the four tab fragments surviving recreation, storage credentials fetched at
 * start-up, and the user tab filled for a logged-in token. startReturning stores the current
 * version code first so the guide is skipped. Background results are awaited through server.log
 * and the stored preferences.
 */
package com.zalrabex.hqky.ui.ac_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrolor.guide.guide_lib.GuideCustomViews;
import com.google.gson.JsonObject;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.AppTestBase;
import com.zalrabex.hqky.HXYKApp;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.tool.CheckVersion;
import com.zalrabex.hqky.ui.ac_guide.GuideActivity;
import com.zalrabex.hqky.ui.ac_main.fr_user.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {

    private MainActivity startReturning() {
        // With the saved version equal to the app's version code, the activity stays open instead
        // of starting the guide.
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithItsTabsAndFetchesStorageCredentials() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HXYKApp);
        MainActivity activity = startReturning();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserFragment));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.findViewById(R.id.tab_user).performClick();
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());
        // Start-up fetches OSS_STS, and the endpoint saved from it equals the server url without
        // its trailing slash.
        waitFor(() -> server.log.contains("GET OSS_STS"));
        waitFor(() -> !SharedPreferencesManger.getEndPoint().isEmpty());
        assertEquals(server.url(), SharedPreferencesManger.getEndPoint() + "/");
    }

    @Test
    public void recreationKeepsTheFourTabsAndTheOneShown() {
        SharedPreferencesManger.setVersion(CheckVersion.getVersionCode(RuntimeEnvironment.getApplication()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_user).performClick();
        controller.recreate();
        MainActivity activity = controller.get();
        // Exactly four fragments sit in main_content after recreate, so restoring does not add a
        // second set; the user tab stays selected and its tvid view stays visible.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_content).count());
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());
        assertTrue(activity.findViewById(R.id.tvid).isShown());
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageEntersTheApp() {
        // No version has been stored yet, so MainActivity finishes at once and starts the guide.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent guideIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // Creating the guide sets the stored version to 12.
        assertEquals(12, SharedPreferencesManger.getVersion());
        GuideCustomViews pages = guide.findViewById(R.id.guide_CustomView);
        // The pager is the guide view's first child; the enter button shows only on its third
        // page, index 2.
        ViewPager pager = (ViewPager) pages.getChildAt(0);
        assertTrue(!guide.findViewById(R.id.guide_button).isShown());
        pager.setCurrentItem(2, false);
        assertTrue(guide.findViewById(R.id.guide_button).isShown());
        guide.findViewById(R.id.guide_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loggedInStartLoadsTheUserTab() {
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // Mapping the token to the first seeded user makes the start-up calls authenticated.
        server.tokens.put("token-1", user);
        SharedPreferencesManger.setToken("token-1");
        MainActivity activity = startReturning();
        TextView name = activity.findViewById(R.id.tvid);
        waitFor(() -> name.getText().length() > 0);
        assertEquals(user.get("name").getAsString(), name.getText().toString());
        // The phone number is masked, keeping its first three and last four digits.
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tvphone)).getText().toString());
        // Once a token is set, start-up also posts the device token.
        assertTrue(server.log.contains("POST edit_device_token"));
    }
}
