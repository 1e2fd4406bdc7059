package com.eldero.yxxh.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.yxxh.R;

final class MoreAdapter extends BaseAdapter {
	final MoreActivity activity;
	
	MoreAdapter(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.activity.labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MoreItemViewHolder helper = null;

		if (convertView == null) {
			convertView = this.activity.inflater.inflate(R.layout.more_item, null);
			helper = new MoreItemViewHolder(this.activity);

			helper.title = (TextView) convertView.findViewById(R.id.text);
			helper.icon = (ImageView) convertView.findViewById(R.id.icon_front);
			convertView.setTag(helper);
		} else {
			helper = (MoreItemViewHolder) convertView.getTag();
		}

		helper.title.setText(this.activity.labels[position]);
		helper.icon.setImageResource(this.activity.iconIds[position]);
		
		if(position == 2){
			helper.title.setText("" + this.activity.versionName);
		}
		
		if(position == 3){
			helper.title.setText("" + this.activity.getResources().getString(R.string.service_tel));
		}

		return convertView;
	}
}
