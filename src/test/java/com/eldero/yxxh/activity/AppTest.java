package com.eldero.yxxh.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import com.eldero.yxxh.R;
import com.alipay.android.app.SecurePayService;
import example.store.StandInServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs each test with the stand-in server up; helpers to start the app and reach its pages. */
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so a change to its data such as version.latest never
        // carries into the next test.
        server = new StandInServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
        // The paid answer is static state; resetting it keeps a test that set it from leaking into
        // the next one.
        SecurePayService.setPaid(false);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the ten-second limit; each round idles the main looper so
        // results posted from background threads get delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more after the loop, so a condition that turns true on the last idle still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Leaves the device with no connected network. */
    protected static void disconnect() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked, not only the active one, so no connectivity check finds one
        // connected.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The app as the splash starts it: MainActivity, on its first tab. */
    protected static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances three seconds of looper time so what the splash posts with a delay has run
        // before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The container is built from the splash's own intent, so the extras it passes reach
        // MainActivity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The page on show in the container. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T current(MainActivity main) {
        // Idles first so a page switch posted by a click has happened before the page is read.
        idle();
        return (T) main.getCurrentActivity();
    }

    /** Taps a tab of the bottom bar and returns its page. */
    protected static <T extends Activity> T tab(MainActivity main, int id) {
        ((RadioButton) main.findViewById(id)).performClick();
        return current(main);
    }

    /** Taps an entry of the more tab's list. */
    protected static void entry(MoreActivity more, int position) {
        ((ListView) more.findViewById(R.id.lstMore)).performItemClick(null, position, 0);
        idle();
    }

    protected static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }
}
