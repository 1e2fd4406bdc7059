/*
 * Runnable whose run step hands control to SplashActivity.navigateNext for its activity.
 */
package com.eldero.yxxh.activity;

final class SplashDelayRunnable implements Runnable {
	final SplashActivity activity;
	
	SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	    SplashActivity.navigateNext(this.activity);
	}
}
