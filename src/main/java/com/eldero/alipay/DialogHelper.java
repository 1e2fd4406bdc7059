/*
 * Static shortcuts for two dialogs: an alert whose single button only closes it, since its
 * listener is null, and a progress dialog with no title, not indeterminate, that the user can
 * cancel.
 */
package com.eldero.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

public final class DialogHelper {
	
	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
	
	public static ProgressDialog showProgress(Activity activity, String message) {
		return ProgressDialog.show(activity, null, message, false, true);
	}
}
