/*
 * Exercises the entries of the More tab, which is reached with tab(main, R.id.btnA5); each entry
 * is picked by its position with entry(). The tests cover dialing the service number, sending
 * feedback, checking the version and downloading an update. Validation results are read from the
 * latest AlertDialog or toast. Server effects are read from the test server's advices list, and
 * the tests change its data properties to steer its answers. Network results are awaited with
 * waitFor because they arrive off the main thread.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import com.eldero.yxxh.R;
import example.store.StandInServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest extends AppTest {

    private static MoreActivity more(MainActivity main) {
        return tab(main, R.id.btnA5);
    }

    /**
     * Reads the message of the most recent AlertDialog; it throws NullPointerException when no
     * dialog has been shown, so use it only where one is expected.
     */
    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theServiceEntryDialsTheServiceNumber() {
        MoreActivity more = more(startMain());
        // Entry 3 is the service entry; the dial intent's data must equal the service_tel string
        // resource exactly.
        entry(more, 3);
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(more.getString(R.string.service_tel), dial.getData().toString());
    }

    @Test
    public void feedbackNeedsContentAndMailThenReachesTheServer() throws Exception {
        MainActivity main = startMain();
        entry(more(main), 1);
        AdviceActivity advice = current(main);
        // An empty submit is rejected for missing content first, then, once content is filled, for
        // missing mail, so the checks run in that order.
        click(advice, R.id.submit);
        assertEquals("请输入您的意见和建议！", dialogMessage());
        advice.contentEdit.setText("座位很好");
        click(advice, R.id.submit);
        assertEquals("请输入您的邮箱！", dialogMessage());
        advice.mailEdit.setText("fan@store.example");
        click(advice, R.id.submit);
        // Waits both for the server to hold the advice and for sendBusy to drop, so the check
        // below on the cleared content field runs after the send has finished.
        waitFor(() -> !server.advices.isEmpty() && !advice.sendBusy);
        assertEquals("座位很好", server.advices.get(0).get("content"));
        // The advice carries version "1" alongside the content the user typed.
        assertEquals("1", server.advices.get(0).get("version"));
        assertEquals("", advice.contentEdit.getText().toString());
    }

    @Test
    public void theVersionEntrySaysUpToDateOrOffersTheUpdate() {
        MoreActivity more = more(startMain());
        entry(more, 2);
        // When the server's latest version equals the app's, the entry answers with a toast and
        // opens no dialog; raising version.latest to 2 makes the same entry show the update
        // dialog.
        assertEquals("目前版本已为最新!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server.data.setProperty("version.latest", "2");
        entry(more, 2);
        assertEquals("发现新版本，建议立即更新！", dialogMessage());
    }

    @Test
    public void anOutdatedAppDownloadsTheUpdateAndAsksToInstallIt() throws Exception {
        // Set before startMain, so the check made at start-up already finds a newer version and
        // shows the dialog whose positive button is clicked next.
        server.data.setProperty("version.latest", "2");
        MainActivity main = startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        File apk = main.getFileStreamPath("yxxh.apk"); // not in shared storage, where other apps could swap it
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // The saved file must match, byte for byte, the apk under the server's www/app folder.
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.HOME, "www/app/yxxh.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }
}
