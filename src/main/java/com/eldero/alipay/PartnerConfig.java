package com.eldero.alipay;

/**
 * The merchant's account with Alipay's secure payment service. The real account is not part of this
 * source: the ids are placeholders, and the keys are a pair made for this project (its private key
 * signs the orders, its public key stands for Alipay's in checking the answers' signs).
 */
public final class PartnerConfig {
	/**
	 * checkPartnerAndSeller requires both PARTNER and SELLER to be non-empty; getOrderInfo puts
	 * both into every order string.
	 */
	public static final String PARTNER = "2088000000000000";
	/**
	 * RSA_PRIVATE is decoded in PayActivity.sign and RSA_ALIPAY_PUBLIC in ResultChecker, both with
	 * Base64.DEFAULT; a string that fails to decode makes signing throw and every check return 1.
	 */
	public static final String SELLER = "pay@store.example";
	
	/** The merchant's private key, PKCS#8, Base64. */
	public static final String RSA_PRIVATE = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgCRJqRLITyqTIDJ7i64FNP8ddYEAOwD2RzlZ+wv+DnaQ2164feVsBcIDS8lOVFcUxyaf/fz9kXcCzjc7MiZaBm84v5oKY+Y6mBUZBeL5iHObQrLeCuv3CNVrYJNHQGQwVgSmMrNsLNciMLnbaVUyxma0fKOP3fZHJH0aW2fI9splZntFlhQIiDHBRHOgEQyCo22MCEJLB2oxvmmRowOVYNDXHSU9HHQ0JvUfvazzD8Knjt/Tgs90/Tx+vgpr3dDe8MYsBMvIGkEC0yxda9v3wKJJAMVzilhJKruM57KPe/HNJFtBseQCWfCYMqCAE1j1ksPb9TujRIXLWY4MBRAsFEx509EtbKVBmnGFmIbAYTGLTul0YHOe+gBZa02f2XzcFBg4zrBTNBtsySvQ9GJQIz9lVO4O//ZLRm81dHG3A4Q9xLf0u+dsD4uG8DHmoyHYJyORBNuq5sG98CDvVkP8OA0mQaC1W9r6YG78bBsX8mRdMM1X2yColLQaiCOxD7huKYLZBBrp081vE/8AFpfsOTRoH1YGdQfKi49QFvdlXceKRN79lghbC0mhVu/PWDsuG1ot8TgxQFC140xq6r5MIQoM4nl7qtsmqcV6hGmBWXIbsgLGGY9MhB4HYP30KvOTzUt2wN9yhPMa+zaFdxU38Ee72Kcglr29Y5FgZ4tGUQHg6AOKfN85E/qE/zqDztAz1RdT0PC/J1ZEiFBtuwHZYSNVEgJBTjYGXtm8XC+Vz/wy3Mx3IjZxn2UmM9Tps/cfsVj9/6k/sJGzSECqMy8uExY4o4hCax34XrVwh==";
	
	/** Alipay's public key, X.509, Base64. */
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDHIzxwDeZu9ThFN5I0DVx4Ed05WgfoIPkLpwNuetq32GhKTTzNZwllMy3LoGv5IuLzHxJqodlJx40ouPaN5jB/l9cx1DV4xts0AZ0LiJ2IYeQzTM0Ukw2UR5xL0oV6AWhk3JF2YoY0B28nMfMT2WeohyiTt4i98Rtc3r1ZLSppEQIDAQAB";
}
