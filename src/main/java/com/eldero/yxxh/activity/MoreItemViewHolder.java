/*
 * Row holder filled by MoreAdapter, caching a row's title and icon views so recycled rows skip
 * view lookups.
 */
package com.eldero.yxxh.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class MoreItemViewHolder {
	final MoreActivity activity;
	
    public MoreItemViewHolder(MoreActivity activity) {
		this.activity = activity;
    }

	TextView title;
    ImageView icon;
}
