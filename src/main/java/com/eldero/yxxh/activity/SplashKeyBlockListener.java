/*
 * Splash-screen dialog key listener that consumes every key event, including back, so keys never
 * reach the dialog's default handling.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SplashKeyBlockListener implements DialogInterface.OnKeyListener {
	final SplashActivity activity;
	
	SplashKeyBlockListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    return true;
	}
}
