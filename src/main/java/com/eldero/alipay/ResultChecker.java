package com.eldero.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the sign of an answer of the secure payment service,
 * resultStatus={..};memo={..};result={..&sign_type="RSA"&sign="..."}, whose sign covers the result
 * up to &sign_type.
 */
public final class ResultChecker {
	private final String result;
	
	public ResultChecker(String result) {
		this.result = result;
	}
	
	/**
	 * @return 0 when the answer carries no sign, 1 when its sign does not verify with Alipay's
	 *         public key, 2 when it does
	 */
	public final int checkSign() {
		// When there is no result={ part the body stays empty, which gives 0.
		int start = result.indexOf("result={");
		String body = start < 0 ? "" : result.substring(start + "result={".length(), result.lastIndexOf('}'));
		int typeAt = body.indexOf("&sign_type=");
		// indexOf's -1 becomes 6 here, which the check below catches as no sign.
		int signAt = body.indexOf("&sign=\"") + "&sign=\"".length();
		if (typeAt < 0 || signAt < "&sign=\"".length()) {
			return 0;
		}
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
					Base64.decode(PartnerConfig.RSA_ALIPAY_PUBLIC, Base64.DEFAULT))));
			// For the body a=1&sign_type="RSA"&sign="xyz" the signed text is a=1 and the sign is
			// xyz.
			signature.update(body.substring(0, typeAt).getBytes("UTF-8"));
			return signature.verify(Base64.decode(body.substring(signAt, body.indexOf('"', signAt)),
					Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
