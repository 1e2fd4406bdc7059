/*
 * Checks that the secure payment service is installed by asking the activity's package manager for
 * its package info, with no flags; the not-found exception means it is absent.
 */
package com.eldero.alipay;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alipay.android.app.SecurePayService;

public final class AlipayHelper {
	private final Activity activity;
	
	public AlipayHelper(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * True when the secure payment service's package is installed.
	 */
	public final boolean isServiceInstalled() {
		try {
			activity.getPackageManager().getPackageInfo(SecurePayService.PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
