/*
 * Dialog button listener that keeps a reference to an AdviceClickListener; its click handler does
 * nothing, so the button's only effect is the dialog's own dismissal.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AdviceFailedDialogListener implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AdviceFailedDialogListener(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
