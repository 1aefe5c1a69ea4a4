package com.zalrabex.hqky;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrabex.hqky.standin.StandInServer;

import com.bumptech.glide.request.target.ViewTarget;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once on the app's server setting (hqky.server, set by surefire) and resets its data per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;
    /** Whether this test changed a route or stopped the stand-in: a new one takes over after it. */
    private static boolean replaced;

    /** Before the class, so that it runs before the application of the first test starts. */
    @BeforeClass
    public static void startStandIn() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    @Before
    public void resetStandIn() {
        server.reset();
    }

    /**
     * Robolectric creates the application anew for each test in one process, so static state of
     * one test is put back as a new process has it: Glide's (HXYKApp sets its view tag id once per
     * process), EventBus's (activities and sticky events), ButterKnife's click debouncing, which
     * a task on the main looper turns back on, and the picture selector's guard against a second
     * open within 800 ms, which would read the clock that starts anew each test.
     */
    @After
    public void forgetProcessState() throws Exception {
        // Replies still on their way would run on the main looper at the next test's start.
        settle();
        if (replaced) {
            server.stop();
            server = StandInServer.start();
            replaced = false;
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field tagUsed = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        tagUsed.setAccessible(true);
        tagUsed.set(null, false);
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.set(null, 0L);
    }

    /** Runs the main looper until a tenth of a second passes with nothing being answered and no new request. */
    protected static void settle() {
        boolean busy;
        int seen;
        do {
            busy = server.busy();
            seen = server.log.size();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy || server.busy() || server.log.size() != seen);
    }

    /** Answers the stand-in's route (method and path pattern) this way until the test ends. */
    protected static void answer(String method, String pattern, StandInServer.Route route) {
        replaced = true;
        server.route(method, pattern, route);
    }

    /** Stops the stand-in, so that every request fails to connect, until the test ends. */
    protected static void disconnect() {
        replaced = true;
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }
}
