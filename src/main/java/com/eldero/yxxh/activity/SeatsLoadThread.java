/*
 * Worker thread that fetches products into SeatsActivity.seats and reports the outcome to
 * loadHandler as message 1 for a null or empty list, or 2 when it has entries.
 */
package com.eldero.yxxh.activity;

import com.eldero.yxxh.api.ProductApi;

final class SeatsLoadThread extends Thread {
	final SeatsActivity activity;
	
	SeatsLoadThread(SeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	    this.activity.seats = ProductApi.fetchProducts();
	    
        // The loop ends in break, so it makes a single pass and sends one message.
        while (true) {
            if (this.activity.seats == null || this.activity.seats.size() == 0) {
            	this.activity.loadHandler.sendEmptyMessage(1);
            } else {
            	this.activity.loadHandler.sendEmptyMessage(2);
            }
            break;
        }
	}
}
