/*
 * Deferred launch: when run, it hands the intent to the container that hosts the given activity,
 * so the new screen goes onto the container's history.
 */
package com.eldero.yxxh;

import android.content.Intent;

final class ActivityLauncherRunnable implements Runnable {
	final BaseActivity activity;
	private final Intent intent;
	
	ActivityLauncherRunnable(BaseActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public final void run() {
		((CustomContainerActivity) activity.getParent()).startSubActivity(intent);
	}
}
