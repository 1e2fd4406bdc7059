package com.eldero.yxxh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.yxxh.model.ProductItem;

/**
 * Seat list click listener that opens the order form for the tapped product inside the main
 * container, passing its id, name and sale price as the productID, seatName and saleMoney extras.
 */
final class SeatsItemClickListener implements AdapterView.OnItemClickListener {
	final SeatsActivity activity;
	
	SeatsItemClickListener(SeatsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes activity.seats directly, so that list must still match the rows the
        // adapter shows.
        ProductItem product = activity.seats.get(position);

        String productId = product.getProductId();
        String productName = product.getProductName();
        int saleMoney = product.getSalePrice();
        
        Intent intent = new Intent(this.activity, OrderActivity.class);
		intent.putExtra("com.eldero:NAVIGATION_TITLE", "");
		intent.putExtra("productID", productId);
		intent.putExtra("seatName", productName);
		intent.putExtra("saleMoney", saleMoney);
		this.activity.startInContainer(intent);
	}
}
