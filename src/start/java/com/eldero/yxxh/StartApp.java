package com.eldero.yxxh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alipay.android.app.SecurePayService;
import com.eldero.yxxh.activity.MainActivity;
import com.eldero.yxxh.activity.SplashActivity;
import example.store.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as it runs here, under Robolectric: brings up the stand-in server, runs the
 * launcher activity, idles through the splash and prints what the main screen shows, saving a
 * screenshot in target/screenshots/main.png. Run by `mvn -q -Pstart test`; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start();
        try {
            PackageInfo payService = new PackageInfo();
            payService.packageName = SecurePayService.PACKAGE;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(payService);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Three seconds covers the splash's 2000 ms delay, after which it starts MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Built by hand from the intent the splash asked to start; Robolectric records that
            // intent without starting it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // the home page's images come from the server in the background
            for (int i = 0; i < 20; i++) {
                // The real sleep lets background threads finish; idling then runs what they posted
                // to the main looper, about two seconds in all.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }

            View screen = main.getWindow().getDecorView();
            System.out.println("Main screen of " + main.getClass().getSimpleName() + ":");
            print(screen);
            // The view is measured and laid out by hand at exactly 480x800 before it is drawn.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/main.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        } finally {
            // Stopped on every path, so a failure leaves no server running.
            server.stop();
        }
    }

    /** Prints the texts of the shown views, in the order they stand. */
    private static void print(View view) {
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints as one line; an empty one prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
