/*
 * Reads the seat, its unit price and its product id from the intent, then shows one ticket and its
 * total. It refills the buyer's fields from the "order" preferences and hands the count buttons,
 * the date field and submit to listener classes that work on its package-private fields. Once an
 * order is accepted, showTicketResult passes its id, seat, count and total on to PayActivity.
 */
package com.eldero.yxxh.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The order of tickets for the seat tapped on the seats page.
 */
public class OrderActivity extends BaseActivity
{
	/**
	 * Shared by every OrderActivity and changed only inside the synchronized generateOrderId, so
	 * two calls never take the same serial.
	 */
	private static int orderSerial;

	String productId;
	String seatName;
	int saleMoney;
	int ticketCount;
	String orderId;

	String buyerName;
	String buyerPersonId;
	String buyerTel;
	String travelDate;
	boolean inputValid;
	boolean hasTicket;

	TextView numberView;
	TextView totalView;
	EditText buyerEdit;
	EditText personIdEdit;
	EditText telEdit;
	EditText dateText;

	SharedPreferences preferences;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order);

		Intent intent = getIntent();
		productId = intent.getStringExtra("productID");
		seatName = intent.getStringExtra("seatName");
		// A missing price reads as 0, which makes every total 0.
		saleMoney = intent.getIntExtra("saleMoney", 0);
		ticketCount = 1;

		((TextView) findViewById(R.id.tvSeatName)).setText(seatName);
		((TextView) findViewById(R.id.tvSaleMoney)).setText("¥" + saleMoney);
		numberView = (TextView) findViewById(R.id.tvNumber);
		totalView = (TextView) findViewById(R.id.tvTotal);
		numberView.setText("" + ticketCount);
		totalView.setText("" + ticketCount * saleMoney);

		// The buyer's fields come back from the last order sent.
		preferences = getSharedPreferences("order", MODE_PRIVATE);
		buyerEdit = (EditText) findViewById(R.id.etName);
		personIdEdit = (EditText) findViewById(R.id.etPersonId);
		telEdit = (EditText) findViewById(R.id.etTel);
		dateText = (EditText) findViewById(R.id.etDate);
		buyerEdit.setText(preferences.getString("name", ""));
		personIdEdit.setText(preferences.getString("personID", ""));
		telEdit.setText(preferences.getString("", ""));

		findViewById(R.id.btnDecrease).setOnClickListener(new OrderDecreaseClickListener(this));
		findViewById(R.id.btnIncrease).setOnClickListener(new OrderIncreaseClickListener(this));
		dateText.setOnTouchListener(new OrderTouchListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(new OrderSubmitClickListener(this));
	}

	/**
	 * Dialog 1 picks the travel date.
	 */
	protected Dialog onCreateDialog(int id)
	{
		// Any id gets the date picker, opening on today; Calendar's month is zero-based, as
		// DatePickerDialog expects.
		Calendar today = Calendar.getInstance();
		return new DatePickerDialog(this, new OrderDateListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * A new order id each call: the time, then a serial number.
	 */
	static synchronized String generateOrderId()
	{
		// The serial runs from 1 to 999, then wraps to 0, and is padded to three digits. The
		// 14-digit time plus, say, "007" gives a 17-character id, and ids stay distinct for up to
		// 1000 calls within one second.
		orderSerial = (orderSerial + 1) % 1000;
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
				+ String.format("%03d", orderSerial);
	}

	/**
	 * Opens the payment of the accepted order.
	 */
	static void showTicketResult(OrderActivity activity)
	{
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("orderId", activity.orderId);
		intent.putExtra("seatName", activity.seatName);
		intent.putExtra("count", activity.ticketCount);
		// The total is recomputed from count and price, e.g. 3 tickets at 120 give 360.
		intent.putExtra("money", activity.ticketCount * activity.saleMoney);
		activity.startInContainer(intent);
	}
}
