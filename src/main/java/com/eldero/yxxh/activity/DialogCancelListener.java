/*
 * Turns cancelling a dialog into a back-key press on the given activity, so cancel takes the same
 * path as pressing back.
 */
package com.eldero.yxxh.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogCancelListener implements DialogInterface.OnCancelListener{

	Activity activity;
	
	public DialogCancelListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		//模拟返回键
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

}
