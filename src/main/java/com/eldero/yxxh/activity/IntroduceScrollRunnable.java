/*
 * Runnable that scrolls the introduce screen's scroll view vertically to the offset carried in the
 * activity's starting intent.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;

final class IntroduceScrollRunnable implements Runnable {
	final IntroduceActivity activity;
	
	IntroduceScrollRunnable(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	    Intent intent = this.activity.getIntent();
	    // Without the extra the offset is 0, which keeps the view at the top.
	    int locationY = intent.getIntExtra("scrollViewLocation", 0);
        this.activity.scrollView.scrollTo(0, locationY);
	}
}
