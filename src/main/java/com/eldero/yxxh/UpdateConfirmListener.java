/*
 * Starts the download once the user accepts. It shows a spinner and stores it on the updater, so
 * the download thread's posted runnables can close it.
 */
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

		this.updater.progressDialog = new ProgressDialog(this.updater.context);
		this.updater.progressDialog.setTitle("");
		this.updater.progressDialog.setMessage("正在下载.....");
		this.updater.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.updater.progressDialog.show();

		// Started only after progressDialog is assigned, since both outcomes of the thread cancel
		// it.
		new ApkDownloadThread(this.updater).start();
	}
}
