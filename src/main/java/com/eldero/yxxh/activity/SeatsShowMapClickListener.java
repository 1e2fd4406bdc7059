/*
 * Switches the seat screen to map mode: the map button gets the pressed background and active text
 * colour, the list button the unpressed ones, the map image is shown and the seat list hidden.
 */
package com.eldero.yxxh.activity;

import android.view.View;

import com.eldero.yxxh.R;

final class SeatsShowMapClickListener implements View.OnClickListener {
	final SeatsActivity activity;
	
	SeatsShowMapClickListener(SeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.mapButton.setBackgroundResource(R.drawable.seat_button_press_back);
		this.activity.listButton.setBackgroundResource(R.drawable.seat_button_unpress_back);
		this.activity.listButton.setTextColor(this.activity.getResources().getColor(R.color.menu_text));
		this.activity.mapButton.setTextColor(this.activity.getResources().getColor(R.color.menu_text_active));
		this.activity.seatList.setVisibility(View.GONE);
		this.activity.mapImage.setVisibility(View.VISIBLE);
	}
}
