package com.umeng.common;

import android.util.Log;

/**
 * Stand-in for the old analytics SDK's log (that SDK is served nowhere).
 */
public final class a {
	
	/** Logs an error. */
	public static void b(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
