package com.umeng.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the old analytics SDK's launch record (that SDK is served nowhere): its fields, as JSON.
 */
public final class h {
	public final JSONObject a;
	
	public h(JSONObject a) {
		this.a = a;
	}
}
