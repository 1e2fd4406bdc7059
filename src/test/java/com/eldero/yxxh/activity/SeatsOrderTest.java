/*
 * Covers the seats tab and the order page opened from it. The tests check the seat list filled
 * from the server's products, switching between the list and the seat map, the ticket count range
 * and total, and the validation of buyer fields. They also check sending an order and moving to
 * the pay page, and the date picker. seats() waits for the list adapter, order() clicks the second
 * row, and submit() fills four fields, clicks submit and answers the latest alert message or null.
 * One test swaps the default ProxySelector to record which threads make HTTP requests.
 */
package com.eldero.yxxh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.eldero.yxxh.R;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeatsOrderTest extends AppTest {

    /**
     * The adapter appears once loading has finished; waiting for it keeps later reads from racing
     * the load.
     */
    private static SeatsActivity seats(MainActivity main) throws Exception {
        SeatsActivity seats = tab(main, R.id.btnA4);
        waitFor(() -> seats.seatList.getAdapter() != null);
        return seats;
    }

    /** The order page of the second seat, 一等席 at 320. */
    private static OrderActivity order(MainActivity main) throws Exception {
        // Position 1, with id 1, is the second seat, 一等席.
        seats(main).seatList.performItemClick(null, 1, 1);
        return current(main);
    }

    private static String submit(OrderActivity order, String name, String personId, String tel, String date) {
        order.buyerEdit.setText(name);
        order.personIdEdit.setText(personId);
        order.telEdit.setText(tel);
        order.dateText.setText(date);
        click(order, R.id.btnSubmit);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert is whatever was shown last, so a submit that raises no alert returns
        // the previous message.
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void theSeatsListTheServersPricesAndToggleWithTheMap() throws Exception {
        SeatsActivity seats = seats(startMain());
        // Four products come from the server; the first row shows the par price prefixed 原价：¥ and
        // the sale price prefixed ¥, 580 and 480.
        assertEquals(4, seats.seatList.getAdapter().getCount());
        View row = seats.seatList.getAdapter().getView(0, null, seats.seatList);
        assertEquals("贵宾席", ((TextView) row.findViewById(R.id.tvSeatName)).getText().toString());
        assertEquals("原价：¥580", ((TextView) row.findViewById(R.id.tvParMoney)).getText().toString());
        assertEquals("¥480", ((TextView) row.findViewById(R.id.tvSaleMoney)).getText().toString());
        assertEquals(View.VISIBLE, seats.mapButton.getVisibility());

        click(seats, R.id.btnSeatMap);
        assertEquals(View.VISIBLE, seats.mapImage.getVisibility());
        assertEquals(View.GONE, seats.seatList.getVisibility());
        // The map button takes the menu_text_active colour while the map shows; clicking the list
        // button shows the list again and hides the map.
        assertEquals(seats.getResources().getColor(R.color.menu_text_active), seats.mapButton.getCurrentTextColor());
        click(seats, R.id.btnSeatList);
        assertEquals(View.VISIBLE, seats.seatList.getVisibility());
        assertEquals(View.GONE, seats.mapImage.getVisibility());
    }

    @Test
    public void theLoadThreadFillsTheListOnceAndEnds() throws Exception {
        SeatsActivity seats = tab(startMain(), R.id.btnA4);
        // The handler and thread are made fresh here so the test owns the thread it joins; join
        // waits at most 5000 ms, and the thread must have ended by then.
        seats.loadHandler = new SeatsHandler(seats);
        seats.loadThread = new SeatsLoadThread(seats);
        seats.loadThread.start();
        seats.loadThread.join(5000);
        assertFalse(seats.loadThread.isAlive());
        // Runs the work the thread posted to the main looper before the row count is checked.
        idle();
        assertEquals(4, seats.seatList.getAdapter().getCount());
    }

    @Test
    public void theCountStaysFrom1To50AndTheTotalFollows() throws Exception {
        OrderActivity order = order(startMain());
        // Decrease from the starting count of 1 stays at 1. The 51 increases stop at 50, and the
        // total is the count times the seat price: 50 × 320 = 16000.
        click(order, R.id.btnDecrease);
        assertEquals("1", order.numberView.getText().toString());
        assertEquals("320", order.totalView.getText().toString());
        for (int i = 0; i < 51; i++) {
            click(order, R.id.btnIncrease);
        }
        assertEquals("50", order.numberView.getText().toString());
        assertEquals("16000", order.totalView.getText().toString());
    }

    @Test
    public void anIncompleteOrBadOrderAlertsAndSendsNothing() throws Exception {
        OrderActivity order = order(startMain());
        // Each call checks one rule: an empty id field counts as incomplete, a 17 character id is
        // rejected, and a 7 digit phone is rejected; the 18 character id and 11 digit phone used
        // later pass.
        assertEquals("您的信息没有填全，请重新输入！", submit(order, "张三", "", "13800000000", "2027-03-05"));
        assertEquals("您的身份证号不符合要求，请重新输入！", submit(order, "张三", "33010619900101123", "13800000000", "2027-03-05"));
        assertEquals("您的联系电话不符合要求，请重新输入！", submit(order, "张三", "330106199001011234", "1380000", "2027-03-05"));
        // None of the rejected submits reached the server.
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void aGoodOrderReachesTheServerOffTheMainThreadAndOpensThePayPage() throws Exception {
        MainActivity main = startMain();
        OrderActivity order = order(main);
        // The count becomes 2 before sending, and the server's record shows it as quantity 2.
        click(order, R.id.btnIncrease);
        List<Thread> senders = new CopyOnWriteArrayList<>();
        ProxySelector system = ProxySelector.getDefault();
        // Each HttpURLConnection asks the default selector for a proxy on the thread that
        // connects, so the list gathers the thread of each such request made while this selector
        // is installed.
        ProxySelector.setDefault(new ProxySelector() { // sees the thread of each request
            @Override
            public List<Proxy> select(URI uri) {
                senders.add(Thread.currentThread());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            submit(order, "张三", "330106199001011234", "13800000000", "2027-03-05");
            waitFor(() -> current(main) instanceof PayActivity);
        } finally {
            // The system selector is restored even when the wait fails, so later tests connect
            // normally.
            ProxySelector.setDefault(system);
        }
        // At least one request was seen, and none of them ran on the test thread.
        assertFalse(senders.isEmpty() || senders.contains(Thread.currentThread()));
        assertEquals(1, server.orders.size());
        Map<String, String> kept = server.orders.get(0);
        // The second seat is sent as product A02; the orderID the server kept equals the page's
        // orderId, which the pay page text also contains.
        assertEquals("A02", kept.get("productID"));
        assertEquals("2", kept.get("quantity"));
        assertEquals(order.orderId, kept.get("orderID"));
        PayActivity pay = current(main);
        assertTrue(((TextView) pay.findViewById(R.id.tvOrder)).getText().toString().contains(order.orderId));

        // Going home and ordering again shows the id and phone from the earlier order already
        // filled in.
        tab(main, R.id.btnA1);
        OrderActivity next = order(main);
        assertEquals("330106199001011234", next.personIdEdit.getText().toString());
        assertEquals("13800000000", next.telEdit.getText().toString());
    }

    @Test
    public void anOrderWithNoAnswerStaysOnTheOrderPage() throws Exception {
        MainActivity main = startMain();
        OrderActivity order = order(main);
        server.stop();
        // hasTicket is set true by hand so the test can wait for it to turn false when the failed
        // send ends; the page must still be the order page.
        order.hasTicket = true;
        submit(order, "张三", "330106199001011234", "13800000000", "2027-03-05");
        waitFor(() -> !order.hasTicket);
        assertTrue(current(main) instanceof OrderActivity);
    }

    @Test
    public void theDatePickerFillsTheDate() throws Exception {
        OrderActivity order = order(startMain());
        // A touch down on the date field opens the picker; updateDate takes a zero-based month, so
        // month 2 appears as 03 in the field.
        order.dateText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2027-03-05", order.dateText.getText().toString());
    }
}
