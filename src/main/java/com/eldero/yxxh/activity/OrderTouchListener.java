/*
 * Touch listener that asks the order activity to show its managed dialog with id 1 on each touch
 * event the view receives, not only on taps.
 */
package com.eldero.yxxh.activity;

import android.view.MotionEvent;
import android.view.View;

final class OrderTouchListener implements View.OnTouchListener {
	final OrderActivity activity;
	
	OrderTouchListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.showDialog(1);
	
		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
