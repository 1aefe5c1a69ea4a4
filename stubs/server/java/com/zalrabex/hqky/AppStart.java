// Starts the app under Robolectric against the server stand-in and prints what the screens show (README's start command).
package com.zalrabex.hqky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrabex.hqky.standin.StandInServer;
import com.zalrabex.hqky.ui.ac_main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Not a test: run with `mvn -q test -Dtest=AppStart`. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static StandInServer server;

    /** Before the class, so that the server is up when the application starts. */
    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.start();
        System.out.println("server stand-in at " + server.url());
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            // A first run: the launcher hands over to the guide; its last page enters the app.
            Activity guide = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            print("first run", guide);
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        settle();
        print("main screen", activity);
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
