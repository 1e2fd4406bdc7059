/*
 * List adapter for the More screen that draws one row per entry in the activity's labels array,
 * with the icon at the same index of iconIds. Both arrays are read by position, so iconIds must be
 * at least as long as labels. Rows 2 and 3 show live values instead of their labels.
 */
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
		// No item objects or ids are exposed; the click listener works from the position alone.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MoreItemViewHolder holder = null;

		// Rows are inflated once and their title and icon views cached in a holder stored as the
		// view's tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = this.activity.inflater.inflate(R.layout.more_item, null);
			holder = new MoreItemViewHolder(this.activity);

			holder.title = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon_front);
			convertView.setTag(holder);
		} else {
			holder = (MoreItemViewHolder) convertView.getTag();
		}

		holder.title.setText(this.activity.labels[position]);
		holder.icon.setImageResource(this.activity.iconIds[position]);
		
		// Row 2 shows the app version name and row 3 the service telephone string, the same
		// positions the click listener uses for the update check and the dialer.
		if(position == 2){
			holder.title.setText("" + this.activity.versionName);
		}
		
		if(position == 3){
			holder.title.setText("" + this.activity.getResources().getString(R.string.service_tel));
		}

		return convertView;
	}
}
