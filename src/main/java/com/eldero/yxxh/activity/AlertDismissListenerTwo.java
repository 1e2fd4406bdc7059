package com.eldero.yxxh.activity;

import android.content.DialogInterface;

final class AlertDismissListenerTwo implements DialogInterface.OnClickListener {
	final AdviceClickListener host;
	
	AlertDismissListenerTwo(AdviceClickListener host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
