/*
 * Minus button on the order form: lowers the ticket count, never below 1, and refreshes both the
 * count and the total shown.
 */
package com.eldero.yxxh.activity;

import android.view.View;

final class OrderDecreaseClickListener implements View.OnClickListener {
	final OrderActivity activity;
	
	OrderDecreaseClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.ticketCount -= 1;
	    // Example: at 1 the count drops to 0 and is reset to 1; the total shown is count times
	    // saleMoney.
	    if (this.activity.ticketCount <= 0) {
	    	this.activity.ticketCount = 1;
	    }
	    this.activity.numberView.setText(String.valueOf(this.activity.ticketCount));
	    this.activity.totalView.setText("" + this.activity.ticketCount * this.activity.saleMoney);
	}
}
