/*
 * List adapter that shows ProductItem entries as seat rows with name, original price and sale
 * price. Each row is inflated from seats_item, and its TextViews are kept in a SeatViewHolder
 * stored as the view's tag, so a reused row can skip the findViewById lookups.
 */
package com.eldero.yxxh.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.yxxh.R;
import com.eldero.yxxh.model.ProductItem;

import java.util.List;

public final class SeatAdapter extends BaseAdapter {
    private Context context;
    private ListView listView;
    /**
     * Raw list; getView casts each element to ProductItem, so any other element type throws
     * ClassCastException.
     */
    private List seats;
    private LayoutInflater inflater;

    
    public SeatAdapter(Context context, ListView listView, List seats){
        this.context = context;
        this.listView = listView;
        this.seats = seats;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.seats.size();
    }

    public Object getItem(int position) {
        return this.seats.get(position);
    }

    /**
     * The id is just the position, so ids shift when the list changes.
     */
    public long getItemId(int position) {
        return position; 
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        SeatViewHolder holder;
    	ProductItem product = (ProductItem)this.seats.get(position);
        // A passed-in view is reused only when its id equals lstSeats; any other view is replaced
        // by a newly inflated row and holder.
        if(view != null && view.getId() == R.id.lstSeats){
            holder = (SeatViewHolder)view.getTag();
        }else{
            holder = new SeatViewHolder(this);
            // Inflated with a null parent, so layout parameters on the item layout's root are not
            // applied.
            view = inflater.inflate(R.layout.seats_item, null);
            holder.seatName = (TextView)view.findViewById(R.id.tvSeatName);
            holder.parPrice = (TextView)view.findViewById(R.id.tvParMoney);
            holder.salePrice = (TextView)view.findViewById(R.id.tvSaleMoney);
        }
        holder.seatName.setText(product.getProductName());
        holder.parPrice.setText("原价：¥" + product.getParPrice());
        holder.salePrice.setText("¥" + product.getSalePrice());
        // The holder is tagged on every call, so a new row carries it for later reuse.
        view.setTag(holder);
        return view;
    }

}
