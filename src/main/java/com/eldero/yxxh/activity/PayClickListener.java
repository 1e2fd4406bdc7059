/*
 * Starts a payment when the pay button is clicked. If the secure payment service is installed and
 * partner and seller are set, it builds the order string, signs it and passes order plus signature
 * and sign type to SecurePayer with the activity's result handler. While the payment runs, a
 * progress dialog is shown; errors show a toast.
 */
package com.eldero.yxxh.activity;

import android.view.View;
import android.widget.Toast;

import com.eldero.alipay.AlipayHelper;
import com.eldero.alipay.DialogHelper;
import com.eldero.alipay.SecurePayer;
import com.eldero.yxxh.R;

import java.net.URLEncoder;

final class PayClickListener implements View.OnClickListener {

	final PayActivity payActivity;
	
	PayClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public final void onClick(View view) {
		// 检测安全支付服务是否安装
		AlipayHelper alipayHelper = new AlipayHelper(this.payActivity);
		// When the service is not installed the click does nothing.
		if (alipayHelper.isServiceInstalled()) {
			if (!this.payActivity.checkPartnerAndSeller()) {
				DialogHelper.showDialog(this.payActivity, "提示", "缺少partner或者seller，请在PartnerConfig.java中增加。", R.drawable.infoicon);
			} else {
			
				try {
					// 获取订单信息
					String orderInfo = this.payActivity.getOrderInfo();
					// 对订单做签名
					String sign_encode = this.payActivity.sign(orderInfo);
					sign_encode = URLEncoder.encode(sign_encode);
					// 仅需对sign 做URL编码
					final String payInfo = orderInfo + "&sign=\"" + sign_encode + "\"&" + this.payActivity.getSignType();
					// The progress dialog appears only when pay reports that it started;
					// dismissProgress runs before the new dialog is stored in progressDialog.
					if (new SecurePayer().pay(payInfo, this.payActivity.resultHandler, this.payActivity)) {
						PayActivity.dismissProgress(this.payActivity);
						this.payActivity.progressDialog = DialogHelper.showProgress(this.payActivity, "正在支付");
					}
				} catch (Exception e) {
					// Any exception from building, signing, encoding or the pay call ends here.
					Toast.makeText(this.payActivity, R.string.remote_call_failed, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}
}
