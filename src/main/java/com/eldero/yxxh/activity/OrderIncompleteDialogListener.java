/*
 * Alert button listener kept by an OrderSubmitClickListener; its empty handler means pressing the
 * button only closes the incomplete-input alert.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class OrderIncompleteDialogListener implements DialogInterface.OnClickListener {
	final OrderSubmitClickListener host;
	
	OrderIncompleteDialogListener(OrderSubmitClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
