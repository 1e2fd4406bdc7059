/*
 * Main-thread handler for the seat load run by SeatsLoadThread. Message 1 means the product list
 * came back null or empty and shows a poor-network toast only when offline. Message 2 hides the
 * loading view, shows the list and map buttons, rebuilds the SeatAdapter from activity.seats and
 * interrupts the load thread.
 */
package com.eldero.yxxh.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;
import com.eldero.yxxh.activity.adapter.SeatAdapter;

final class SeatsHandler extends Handler {
	final SeatsActivity activity;
	
	SeatsHandler(SeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
			case 1:
	            if (!KHApplication.isNetworkAvailable()) {
	                Toast.makeText(this.activity.getApplicationContext(), R.string.alert_message_poor_network, Toast.LENGTH_SHORT).show();
	            }
				break;
			case 2:
                this.activity.currentView = this.activity.findViewById(R.id.incLoading);
	            this.activity.currentView.setVisibility(View.GONE);
	            
	            this.activity.listButton.setVisibility(View.VISIBLE);
	            this.activity.mapButton.setVisibility(View.VISIBLE);
	            
	            this.activity.seatList.removeAllViewsInLayout();
	            // The adapter is built over the seats list the worker thread stored, so that field
	            // must be assigned before message 2 is sent.
	            this.activity.seatAdapter = new SeatAdapter(this.activity.getApplicationContext(), this.activity.seatList, this.activity.seats);
	            this.activity.seatList.setAdapter(this.activity.seatAdapter);
	            
	            this.activity.loadThread.interrupt();
	            
            	break;
			// Any other message id does nothing here and is only passed on to Handler.
			default:
		}
        super.handleMessage(message);
	}
}
