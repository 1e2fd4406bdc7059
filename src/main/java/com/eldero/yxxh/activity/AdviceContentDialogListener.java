/*
 * Dialog button listener that keeps a reference to an AdviceClickListener; its click handler is
 * empty, so pressing the button only dismisses the dialog.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AdviceContentDialogListener implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AdviceContentDialogListener(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
