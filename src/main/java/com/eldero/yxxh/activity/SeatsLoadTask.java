/*
 * AsyncTask version of the seat load. It fetches products in the background, stores them on
 * SeatsActivity and, on the UI thread, fills the seat list with a new SeatAdapter and shows the
 * list and map buttons. Its success path updates the same activity fields as message 2 in
 * SeatsHandler.
 */
package com.eldero.yxxh.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.eldero.yxxh.KHApplication;
import com.eldero.yxxh.R;
import com.eldero.yxxh.activity.adapter.SeatAdapter;
import com.eldero.yxxh.api.ProductApi;

public final class SeatsLoadTask extends AsyncTask<Object, Integer, Object> {
	final SeatsActivity activity;
	
	public SeatsLoadTask(SeatsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
	    // seats is assigned on the worker thread; onPostExecute reads it afterwards on the UI
	    // thread, which AsyncTask runs only after doInBackground returns.
	    this.activity.seats = ProductApi.fetchProducts();
	    
        return this.activity.seats;
	}

	@Override
	protected final void onPostExecute(Object result) {
        // A null or empty result keeps the loading view on screen and toasts only when the network
        // is unavailable.
        if (this.activity.seats == null || this.activity.seats.size() == 0) {
            if (!KHApplication.isNetworkAvailable()) {
                Toast.makeText(this.activity.getApplicationContext(), R.string.alert_message_poor_network, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.activity.currentView = this.activity.findViewById(R.id.incLoading);
            this.activity.currentView.setVisibility(View.GONE);
            
            this.activity.listButton.setVisibility(View.VISIBLE);
            this.activity.mapButton.setVisibility(View.VISIBLE);
            
            this.activity.seatList.removeAllViewsInLayout();
            this.activity.seatAdapter = new SeatAdapter(this.activity.getApplicationContext(), this.activity.seatList, this.activity.seats);
            this.activity.seatList.setAdapter(this.activity.seatAdapter);
        }

		super.onPostExecute(result);
	}
}
