/*
 * Checks the trimmed content first, then the mail, and alerts with a dismiss listener of its own
 * for whichever is blank. Otherwise it sets sendBusy, GETs the submit address on a new thread and
 * posts the outcome to showResult on the main thread. showResult clears the flag, empties both
 * fields on success and alerts either way.
 */
package com.eldero.yxxh.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.eldero.data.HttpRequest;
import com.eldero.util.Http;

/**
 * Sends the feedback to the server, off the main thread, one send at a time.
 */
final class AdviceClickListener implements View.OnClickListener {
	final AdviceActivity activity;
	
	AdviceClickListener(AdviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// onClick and showResult both run on the main thread, so the flag needs no lock.
		if (this.activity.sendBusy) {
			return;
		}
		String content = this.activity.contentEdit.getText().toString().trim();
		String mail = this.activity.mailEdit.getText().toString().trim();
		if ("".equals(content)) {
			alert("请输入您的意见和建议！", new AdviceContentDialogListener(this));
		} else if ("".equals(mail)) {
			alert("请输入您的邮箱！", new AdviceMailDialogListener(this));
		} else {
			this.activity.sendBusy = true;
			final String address = "http://appstore.example/yxxhapi/submitadvice?content=" + OrderSubmitClickListener.encodeParam(content)
					+ "&mail=" + OrderSubmitClickListener.encodeParam(mail) + "&version=" + this.activity.versionCode;
			new Thread() {
				@Override
				public void run() {
					final HttpRequest request = new HttpRequest(Http.get(address));
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A failed GET gives "", which parses to an empty object whose
							// ResultCode reads 0, so the empty-text check keeps a failure from
							// counting as sent.
							showResult(!request.equals("") && request.getInt("ResultCode") == 0);
						}
					});
				}
			}.start();
		}
	}
	
	private void showResult(boolean sent) {
		this.activity.sendBusy = false;
		if (sent) {
			this.activity.contentEdit.setText("");
			this.activity.mailEdit.setText("");
			alert("提交成功，感谢您的意见！", new AdviceSentDialogListener(this));
		} else {
			alert("提交失败，请稍后再试！", new AdviceFailedDialogListener(this));
		}
	}
	
	private void alert(String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton("确定", listener)
				.create().show();
	}
}
