package com.alipay.android.app;

/**
 * Stand-in for Alipay's secure payment service, a billing host that is not rebuilt here: it takes
 * every order and answers it unpaid (resultStatus {4000}). Only a test's own call to setPaid makes
 * it answer paid ({9000}). Its answer carries the order back, without the order's sign.
 */
public final class SecurePayService {
	/** The package that the service is installed as. */
	public static final String PACKAGE = "com.alipay.android.app";
	
	private static volatile boolean paid;
	
	public static void setPaid(boolean value) {
		paid = value;
	}
	
	public static String pay(String orderInfo) {
		return "resultStatus={" + (paid ? "9000" : "4000") + "};memo={" + (paid ? "" : "未支付")
				+ "};result={" + orderInfo.split("&sign=")[0] + "}";
	}
}
