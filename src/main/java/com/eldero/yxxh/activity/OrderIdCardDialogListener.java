/*
 * Alert button listener kept by an OrderSubmitClickListener; its empty click handler leaves
 * dismissing the id-card alert as the only effect.
 */
package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class OrderIdCardDialogListener implements DialogInterface.OnClickListener {
	final OrderSubmitClickListener host;
	
	OrderIdCardDialogListener(OrderSubmitClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
