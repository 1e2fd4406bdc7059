/*
 * Handles the payment result sent to the activity's handler. For what 1 it closes the progress
 * dialog, takes the resultStatus code out of the result string and checks the signature with
 * ResultChecker. It then shows a sign error or failure dialog, or opens the success screen in the
 * container; other codes only reach the base handler.
 */
package com.eldero.yxxh.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldero.alipay.DialogHelper;
import com.eldero.alipay.ResultChecker;
import com.eldero.yxxh.R;

final class PayResultHandler extends Handler {

	final PayActivity payActivity;
	
	PayResultHandler(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String ret = (String) msg.obj;
			switch (msg.what) {
			case 1:
				PayActivity.dismissProgress(this.payActivity);
				// 判断resultStatus 为“9000”则代表支付成功
				try {
					// The status is the text between resultStatus={ and };memo=, e.g.
					// resultStatus={9000};memo=... gives 9000. If a marker is missing the indices
					// are off and substring may throw, which the inner catch turns into a dialog
					// showing the raw result.
					int startIndex = ret.indexOf("resultStatus=");
					startIndex += "resultStatus={".length();
					int endIndex = ret.indexOf("};memo=");
					String statusCode = ret.substring(startIndex, endIndex);
					// 对签名进行校验
					ResultChecker payResult = new ResultChecker(ret);
					int checkResult = payResult.checkSign();
					// A check result of 1 shows the sign error, and the status code is then
					// ignored.
					if (checkResult == 1) {
						DialogHelper.showDialog(this.payActivity, "提示", this.payActivity.getResources()
								.getString(R.string.check_sign_failed),
									android.R.drawable.ic_dialog_alert);
					} else {
						// Codes other than 4000 and 9000 show nothing.
						if (statusCode.equals("4000")) {
							DialogHelper.showDialog(this.payActivity, "提示", "支付失败", R.drawable.infoicon);
						} else if (statusCode.equals("9000")) {
							Intent intent = new Intent(this.payActivity, ResultActivity.class);
							intent.putExtra("com.eldero:NAVIGATION_TITLE", "支付成功");
							intent.putExtra("com.eldero:NAVIGATION_BACK_BUTTON", false);
							intent.putExtra("com.eldero:NAVIGATION_DISPLAY_BOTTOMBAR_FLAG", true);
							this.payActivity.startInContainer(intent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogHelper.showDialog(this.payActivity, "提示", ret, R.drawable.infoicon);
				}
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
