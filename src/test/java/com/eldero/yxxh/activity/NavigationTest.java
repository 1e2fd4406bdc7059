/*
 * Checks how the main container moves between pages. Sub-pages opened from the More tab show the
 * header back button and hide the bottom bar. A tab tap resets main.history. The back key on the
 * first page asks whether to exit. The last test clears the main activity registered in
 * KHApplication and checks that back still raises the exit dialog.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {

    /**
     * Sends a whole key press, down then up, through dispatchKeyEvent; idle() then runs the posted
     * work before the caller asserts.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void aSubPageShowsBackAndHidesTheTabsUntilBackReturns() {
        MainActivity main = startMain();
        MoreActivity more = tab(main, R.id.btnA5);
        entry(more, 0);
        assertTrue(current(main) instanceof AboutYXXHActivity);
        assertEquals("关于印象西湖", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnHeaderLeft).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layBottomBar).getVisibility());

        // The header back button returns to MoreActivity and brings the bottom bar back; below,
        // entry 4 followed by the hardware back key makes the same trip.
        click(main, R.id.btnHeaderLeft);
        assertTrue(current(main) instanceof MoreActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layBottomBar).getVisibility());

        entry(more, 4);
        assertTrue(current(main) instanceof AboutActivity);
        back(main);
        assertTrue(current(main) instanceof MoreActivity);
    }

    @Test
    public void aTabTapClearsTheHistory() {
        MainActivity main = startMain();
        MoreActivity more = tab(main, R.id.btnA5);
        entry(more, 0);
        idle();
        // After one sub-page the history holds two entries, the tab page and the sub-page; a tab
        // tap cuts it back to one.
        assertEquals(2, main.history.size());
        assertTrue(tab(main, R.id.btnA2) instanceof IntroduceActivity);
        assertEquals(1, main.history.size());
    }

    @Test
    public void backOnTheFirstPageAsksToExitWhereCancelKeepsTheAppAndOkEndsIt() {
        MainActivity main = startMain();
        back(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.alert_message_exit_confirm), shadowOf(dialog).getMessage().toString());
        // Cancel must close the dialog and leave the activity unfinished and the process alive.
        // The positive button kills the process, which ShadowProcess records instead of ending the
        // test JVM.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!dialog.isShowing() && !main.isFinishing());
        assertTrue(current(main) instanceof IndexActivity);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        back(main);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withNoMainActivityRegisteredBackAsksOnTheShownPage() {
        MainActivity main = startMain();
        // With no main activity registered, the back press must still end in a dialog that is
        // showing on the current page.
        KHApplication.getInstance().setMainActivity(null);
        back(main);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
