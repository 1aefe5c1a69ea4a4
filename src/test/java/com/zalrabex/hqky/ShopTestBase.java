package com.zalrabex.hqky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pubilclib.SharedPreferencesManger;
import com.zalrabex.hqky.bean.ShopCarBean;
import com.zalrabex.hqky.ui.ac_confirmorder.ConfirmOrderActivity;
import com.zalrabex.hqky.util.KeyConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Logs the seeded user 1 in through the stand-in's token table, for the shop screens' tests. */
public abstract class ShopTestBase extends AppTestBase {
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void login() {
        server.tokens.put("t1", server.data.getAsJsonArray("users").get(0).getAsJsonObject());
        SharedPreferencesManger.setToken("t1");
        SharedPreferencesManger.setName("张三");
        SharedPreferencesManger.setPhone("13800000001");
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id in the dialog shown last. */
    protected static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run (bound clicks ignore a second click until it has). */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The confirm-order intent for the merchandise that the stand-in offers the logged-in user, with
     * quantities[i][j] for product i's device j.
     */
    protected static Intent confirmIntent(int[]... quantities) {
        List<ShopCarBean.ResultBean> items;
        Request merchandise = new Request.Builder().url(server.url() + "merchandise")
                .header("Authorization", "Bearer " + SharedPreferencesManger.getToken()).build();
        try (Response reply = new OkHttpClient().newCall(merchandise).execute()) {
            items = new Gson().fromJson(reply.body().string(), ShopCarBean.class).getResult();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayList<ShopCarBean.ResultBean> paylist = new ArrayList<>();
        for (int i = 0; i < quantities.length; i++) {
            for (int j = 0; j < quantities[i].length; j++) {
                items.get(i).getBizDeviceList().get(j).setNum(quantities[i][j]);
            }
            paylist.add(items.get(i));
        }
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra(KeyConfig.paylist, paylist);
    }

    /** The next activity a started, which must be of this type. */
    protected static Intent next(Activity a, Class<? extends Activity> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The stand-in's stored order with this id. */
    protected static JsonObject order(String id) {
        for (JsonElement e : server.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many requests the stand-in got whose line ("METHOD path?query") holds this text. */
    protected static long requests(String part) {
        synchronized (server) {
            return server.log.stream().filter(l -> l.contains(part)).count();
        }
    }
}
