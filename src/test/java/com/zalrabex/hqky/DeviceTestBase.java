package com.zalrabex.hqky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pubilclib.SharedPreferencesManger;

import java.util.regex.Pattern;

/** Logs a seeded user in through the stand-in's token table, for the device screens' tests. */
public abstract class DeviceTestBase extends AppTestBase {

    protected static void login(String id, boolean main) {
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) {
                server.tokens.put("t" + id, u.getAsJsonObject());
            }
        }
        SharedPreferencesManger.setToken("t" + id);
        SharedPreferencesManger.setUID(id);
        SharedPreferencesManger.setIsMain(main);
    }

    /** Clicks, then runs the main looper, which lets ButterKnife's click debouncing take the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many requests the stand-in got whose line ("METHOD path?query") holds a match of the pattern. */
    protected static int requests(String pattern) {
        int n = 0;
        synchronized (server) {
            for (String line : server.log) {
                n += Pattern.compile(pattern).matcher(line).find() ? 1 : 0;
            }
        }
        return n;
    }
}
