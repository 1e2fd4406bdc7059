package com.eldero.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.SecurePayService;

public final class SecurePayer {
	
	/**
	 * Hands the signed order to the secure payment service off the main thread; its answer comes to
	 * the handler as a message with what == 1 and the answer's text as obj.
	 * 
	 * @return true when the order went out, false when the service is not installed
	 */
	public final boolean pay(final String payInfo, final Handler handler, Activity activity) {
		// Checked before the thread starts, so false comes back at once and nothing reaches the
		// handler.
		if (!new AlipayHelper(activity).isServiceInstalled()) {
			return false;
		}
		new Thread() {
			@Override
			public void run() {
				// Blocks until the service answers, hence the thread; the handler runs the message
				// on its own looper.
				String result = SecurePayService.pay(payInfo);
				handler.sendMessage(handler.obtainMessage(1, result));
			}
		}.start();
		return true;
	}
}
