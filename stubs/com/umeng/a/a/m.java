package com.umeng.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the old analytics SDK's terminate record (that SDK is served nowhere): its fields, as JSON.
 */
public final class m {
	public final JSONObject a;
	
	public m(JSONObject a) {
		this.a = a;
	}
}
