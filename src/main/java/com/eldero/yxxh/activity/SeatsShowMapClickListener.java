package com.eldero.yxxh.activity;

import android.graphics.Color;
import android.view.View;

import com.eldero.yxxh.R;

final class SeatsShowMapClickListener implements View.OnClickListener {
	final SeatsActivity activity;
	
	SeatsShowMapClickListener(SeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.mapButton.setBackgroundResource(R.drawable.seat_button_press_back);
		this.activity.listButton.setBackgroundResource(R.drawable.seat_button_unpress_back);
		this.activity.listButton.setTextColor(Color.parseColor(""));
		this.activity.mapButton.setTextColor(Color.parseColor(""));
		this.activity.seatList.setVisibility(View.GONE);
		this.activity.mapImage.setVisibility(View.VISIBLE);
	}
}
