/*
 * Downloads the update package on a background thread and saves it in the app's files directory.
 * It then posts back to the updater's handler: an install step on success, otherwise a runnable
 * that closes the progress dialog and shows a failure toast. The url, context, handler and
 * progress dialog all come from the shared AppUpdater.
 */
package com.eldero.yxxh;

import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadThread extends Thread {

	final AppUpdater updater;

	ApkDownloadThread(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		InputStream stream = null;
		FileOutputStream os = null;
		try {
			HttpClient client = new DefaultHttpClient();

			HttpGet get = new HttpGet(this.updater.url);
			HttpResponse response = client.execute(get);

			HttpEntity entity = response.getEntity();

			stream = entity.getContent();
			if (stream != null) {
				// in the app's own files: readable by the package installer, writable by this app alone
				File file = this.updater.context.getFileStreamPath("yxxh.apk");

				os = new FileOutputStream(file);

				byte[] buf = new byte[1024];

				int ch = -1;
				// Copies in 1 KB chunks. read returns -1 at end of stream, and ch holds the number
				// of bytes actually read, so only that many are written.
				while ((ch = stream.read(buf)) != -1) {
					os.write(buf, 0, ch);
				}
				// ownerOnly is false, so the readable bit is set for every user, which lets the
				// installer open the file.
				file.setReadable(true, false);
			}

			os.flush();

			if (os != null) {
				os.close();
			}

			// The handler was created along with the updater, so installing runs on that thread.
			// The return skips the failure toast below.
			this.updater.handler.post(new UpdateInstallRunnable(this.updater));
			return;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// the download failed: close the progress bar and tell the user
		this.updater.handler.post(new Runnable() {
			@Override
			public void run() {
				updater.progressDialog.cancel();
				Toast.makeText(updater.context, "下载失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
		});
	}
}
