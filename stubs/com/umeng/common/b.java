package com.umeng.common;

import android.content.Context;

/**
 * Stand-in for the old analytics SDK's names (that SDK is served nowhere).
 */
public final class b {
	
	/** The name of the app's analytics cache file. */
	public static String c(Context context) {
		return "mobclick_agent_cached_" + context.getPackageName();
	}
}
