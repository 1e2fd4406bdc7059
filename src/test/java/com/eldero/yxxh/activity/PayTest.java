/*
 * Tests the pay page of an order, opened with startSubActivity inside the main container, with the
 * secure pay service package either installed in the shadow package manager or not. Results reach
 * the page as resultHandler messages with what 1. The tests post such messages directly to cover
 * the status, sign and format checks, and they read the outcome from the latest dialog.
 * SecurePayService.setPaid switches the service's answer between unpaid and paid.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.alipay.android.app.SecurePayService;
import com.eldero.yxxh.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {
    /**
     * Set by pay(), so tests can look up the current page after a click.
     */
    private MainActivity main;

    /** The pay page of an accepted order, in the container; the payment service installed or not. */
    private PayActivity pay(boolean serviceInstalled) {
        // The package is installed before startMain(), so it is present from the page's first
        // moment.
        if (serviceInstalled) {
            PackageInfo service = new PackageInfo();
            service.packageName = SecurePayService.PACKAGE;
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(service);
        }
        main = startMain();
        // Extras as an accepted order carries them: two 一等席 seats, 640 in total at 320 each.
        main.startSubActivity(new Intent(main, PayActivity.class).putExtra("orderId", "20270305120000001")
                .putExtra("seatName", "一等席").putExtra("count", 2).putExtra("money", 640));
        return current(main);
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Answers null when no dialog has been shown, so waitFor can poll this before any dialog
        // appears.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theStandInAnswersUnpaid() throws Exception {
        click(pay(true), R.id.btnPay);
        waitFor(() -> "支付失败".equals(dialogMessage()));
    }

    @Test
    public void aPaidAnswerReachesTheResultPage() throws Exception {
        SecurePayService.setPaid(true);
        click(pay(true), R.id.btnPay);
        waitFor(() -> current(main) instanceof ResultActivity);
    }

    @Test
    public void theAnswersSignAndFormAreChecked() throws Exception {
        PayActivity pay = pay(true);
        String result = "partner=\"2088000000000000\"&out_trade_no=\"1\"&success=\"true\"";
        // A correctly signed result with resultStatus 4000 still ends in the failure dialog.
        pay.resultHandler.obtainMessage(1, "resultStatus={4000};memo={};result={" + result
                + "&sign_type=\"RSA\"&sign=\"" + pay.sign(result) + "\"}").sendToTarget();
        idle();
        assertEquals("支付失败", dialogMessage());
        // Status 9000 with a sign made over "x" instead of the result text fails the sign check.
        pay.resultHandler.obtainMessage(1, "resultStatus={9000};memo={};result={" + result
                + "&sign_type=\"RSA\"&sign=\"" + pay.sign("x") + "\"}").sendToTarget();
        idle();
        assertEquals(pay.getString(R.string.check_sign_failed), dialogMessage());
        // A message that lacks the resultStatus form is shown as its own text.
        pay.resultHandler.obtainMessage(1, "服务暂不可用").sendToTarget();
        idle();
        assertEquals("服务暂不可用", dialogMessage());
    }

    @Test
    public void withTheServiceNotInstalledAClickDoesNothing() throws Exception {
        click(pay(false), R.id.btnPay);
        // Nothing can be awaited here, so the sleep gives any background work time to post before
        // idle() runs it and the test checks that no dialog appeared.
        Thread.sleep(300);
        idle();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(current(main) instanceof PayActivity);
    }
}
