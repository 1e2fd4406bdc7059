/*
 * Swaps the list's row selector on each touch-down, before the press is drawn, so the highlight's
 * shape fits the touched row's place in the list. Interception itself is left to ListView.
 */
package com.eldero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.eldero.yxxh.R;

/**
 * The on touch event interceptor
 */
public class KHListView extends ListView {
	
	public KHListView(Context context) {
		super(context);
	}
	
	public KHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// pointToPosition returns INVALID_POSITION when the touch is not on a row, and then
			// the current selector is kept.
			int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
			
			if (pos != INVALID_POSITION) {
				// A one-row list makes row 0 both first and last, so it gets the round shape. With
				// 5 rows, row 0 gets top, row 4 bottom, and rows 1 to 3 rect.
				if (pos == 0) {
					if (pos == this.getAdapter().getCount() - 1) {
						this.setSelector(R.drawable.more_list_selector_round);
					} else {
						this.setSelector(R.drawable.more_list_selector_top);
					}
				} else if (pos == this.getAdapter().getCount() - 1) {
					this.setSelector(R.drawable.more_list_selector_bottom);
				} else {
					this.setSelector(R.drawable.more_list_selector_rect);
				}
			}
		}
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
