package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AlertDismissListenerFour implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AlertDismissListenerFour(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
