package com.eldero.yxxh;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final AppUpdater updater;

	UpdateConfirmListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		this.updater.pBar = new ProgressDialog(this.updater.context);
		this.updater.pBar.setTitle("");
		this.updater.pBar.setMessage("正在下载.....");
		this.updater.pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.updater.pBar.show();

		new ApkDownloadThread(this.updater).start();
	}
}
