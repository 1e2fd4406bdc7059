/*
 * Splash-screen dialog button listener that calls KHApplication.restartApp when pressed, whichever
 * button is reported.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

import com.eldero.yxxh.KHApplication;

final class SplashExitClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	
	SplashExitClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    KHApplication.restartApp();
	}
}
