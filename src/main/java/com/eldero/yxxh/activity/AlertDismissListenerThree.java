package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AlertDismissListenerThree implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AlertDismissListenerThree(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
