package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AlertDismissListenerOne implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AlertDismissListenerOne(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
