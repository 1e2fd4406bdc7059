/*
 * Dialog button listener that keeps a reference to an AdviceClickListener; because its click
 * handler is empty, pressing the button just dismisses the dialog.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AdviceSentDialogListener implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AdviceSentDialogListener(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
