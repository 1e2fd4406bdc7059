/*
 * Dialog button listener that keeps a reference to an AdviceClickListener; the empty click handler
 * leaves closing the dialog as the button's only effect.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AdviceMailDialogListener implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AdviceMailDialogListener(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
