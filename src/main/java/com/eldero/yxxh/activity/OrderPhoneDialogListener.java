/*
 * Alert button listener kept by an OrderSubmitClickListener; its empty click handler leaves
 * closing the phone alert as the only effect.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class OrderPhoneDialogListener implements DialogInterface.OnClickListener {
	final OrderSubmitClickListener host;
	
	OrderPhoneDialogListener(OrderSubmitClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
