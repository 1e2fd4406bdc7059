/*
 * Starts the app from the splash. With a network, startMain() ends at the home page: its decor
 * view is the first child of the container body, and its first slide text mentions 印象西湖. With no
 * network, the splash shows the poor network alert and starts no next activity.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldero.yxxh.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void splashLeadsToTheHomePageInTheContainer() {
        MainActivity main = startMain();
        IndexActivity index = current(main);
        LinearLayout body = main.findViewById(R.id.layContainerBody);
        // The page counts as shown in the container when its decor view is the body's first child.
        assertEquals(index.getWindow().getDecorView(), body.getChildAt(0));
        TextView text = index.findViewById(R.id.inc1).findViewById(R.id.picDescription);
        assertTrue(text.getText().toString().contains("印象西湖"));
        assertEquals("首页", ((TextView) main.findViewById(R.id.btnA1)).getText().toString());
    }

    @Test
    public void withNoNetworkTheSplashAlertsAndGoesNoFurther() {
        disconnect();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by five seconds, so the splash's delayed steps run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.alert_message_poor_network), shadowOf(alert).getMessage().toString());
        // No next activity was started, so the splash did not move on.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
