/*
 * Holds one seat row's name, original-price and sale-price TextViews, plus the adapter that
 * created it.
 */
package com.eldero.yxxh.activity.adapter;

import android.widget.TextView;

public final class SeatViewHolder { 
    TextView seatName, parPrice, salePrice;
    final SeatAdapter adapter;
    
    public SeatViewHolder(SeatAdapter adapter){
        this.adapter = adapter;
    }
}
