/*
 * Seats page: onCreate finds the list and map views and their two toggle buttons. It hands taps on
 * the buttons and on list items to listener classes that use the package-private fields. It starts
 * SeatsLoadTask last, once every view and listener is in place.
 */
package com.eldero.yxxh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;
import com.eldero.yxxh.activity.adapter.SeatAdapter;
import com.eldero.yxxh.model.ProductItem;

import java.util.ArrayList;

public class SeatsActivity extends BaseActivity
{
	ArrayList<ProductItem> seats;
	View currentView;
	Button listButton;
	Button mapButton;
	ListView seatList;
	SeatAdapter seatAdapter;
	ImageView mapImage;

	// SeatsHandler and SeatsLoadThread load the same way as SeatsLoadTask; they are not started.
	SeatsLoadThread loadThread;
	Handler loadHandler;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seats);

		listButton = (Button) findViewById(R.id.btnSeatList);
		mapButton = (Button) findViewById(R.id.btnSeatMap);
		seatList = (ListView) findViewById(R.id.lstSeats);
		mapImage = (ImageView) findViewById(R.id.imgSeatMap);

		listButton.setOnClickListener(new SeatsShowListClickListener(this));
		mapButton.setOnClickListener(new SeatsShowMapClickListener(this));
		seatList.setOnItemClickListener(new SeatsItemClickListener(this));

		new SeatsLoadTask(this).execute();
	}
}
