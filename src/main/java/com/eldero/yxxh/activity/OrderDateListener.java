/*
 * Writes the date picked in a picker dialog into the order screen's date field as zero-padded
 * year-month-day.
 */
package com.eldero.yxxh.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class OrderDateListener implements DatePickerDialog.OnDateSetListener {
	
	final OrderActivity orderActivity;
	
	OrderDateListener(OrderActivity orderActivity) {
		this.orderActivity = orderActivity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months start at 0, so 1 is added; monthOfYear 2 and dayOfMonth 5 give the
		// text year-03-05.
		this.orderActivity.dateText.setText(new StringBuilder().append(year).append("-")
                .append((monthOfYear + 1 < 10) ? "0" : "").append(monthOfYear + 1).append("-").append((dayOfMonth < 10) ? "0" : "").append(dayOfMonth).toString());
	}
}
