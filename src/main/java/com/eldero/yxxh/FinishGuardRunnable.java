/*
 * Wraps a posted task so that it is dropped if the activity has started finishing by the time the
 * handler runs it.
 */
package com.eldero.yxxh;

final class FinishGuardRunnable implements Runnable {
	final BaseActivity activity;
	private final Runnable runnable;
	
	FinishGuardRunnable(BaseActivity activity, Runnable runnable) {
		this.activity = activity;
		this.runnable = runnable;
	}
	
	@Override
	public final void run() {
		if (!this.activity.isFinishing()) {
			runnable.run();
		}
	}
}
