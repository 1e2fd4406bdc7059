/*
 * Shows the order passed on from OrderActivity and wires the pay button to PayClickListener. That
 * listener reaches the helpers here through package access: the order string, the sign type, the
 * RSA sign and dismissProgress. The amount is a whole number taken from the intent.
 */
package com.eldero.yxxh.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.TextView;

import com.eldero.alipay.PartnerConfig;
import com.eldero.yxxh.BaseActivity;
import com.eldero.yxxh.R;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Pays an accepted order through Alipay's secure payment service.
 */
public class PayActivity extends BaseActivity
{
	Handler resultHandler;
	ProgressDialog progressDialog;

	private String orderId;
	private String seatName;
	private int money;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		resultHandler = new PayResultHandler(this);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		seatName = intent.getStringExtra("seatName");
		money = intent.getIntExtra("money", 0);
		((TextView) findViewById(R.id.tvOrder)).setText("座位：" + seatName + "\n数量："
				+ intent.getIntExtra("count", 0) + "\n金额：¥" + money + "\n订单号：" + orderId);

		findViewById(R.id.btnPay).setOnClickListener(new PayClickListener(this));
	}

	boolean checkPartnerAndSeller()
	{
		// Both ids must be non-empty before an order goes out.
		return PartnerConfig.PARTNER.length() > 0 && PartnerConfig.SELLER.length() > 0;
	}

	String getOrderInfo()
	{
		// Builds key="value" pairs joined by &, ending e.g. &subject="<seat>"&total_fee="360" for
		// an amount of 360.
		return "partner=\"" + PartnerConfig.PARTNER + "\"&seller=\"" + PartnerConfig.SELLER
				+ "\"&out_trade_no=\"" + orderId + "\"&subject=\"" + seatName + "\"&total_fee=\""
				+ money + "\"";
	}

	String getSignType()
	{
		return "sign_type=\"RSA\"";
	}

	/**
	 * Signs the content, RSA with SHA-1, with the merchant's private key; the sign in Base64.
	 */
	String sign(String content) throws Exception
	{
		Signature signature = Signature.getInstance("SHA1WithRSA");
		// The key is decoded again on every call; a bad key or a missing algorithm throws to the
		// caller.
		signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.decode(PartnerConfig.RSA_PRIVATE, Base64.DEFAULT))));
		signature.update(content.getBytes("UTF-8"));
		// NO_WRAP keeps the sign on one line, where default Base64 would break it every 76
		// characters inside a quoted value.
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	static void dismissProgress(PayActivity activity)
	{
		if (activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
			// Clearing the field makes a second call do nothing.
			activity.progressDialog = null;
		}
	}
}
