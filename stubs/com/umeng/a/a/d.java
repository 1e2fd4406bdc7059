package com.umeng.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the old analytics SDK's event record (that SDK is served nowhere): its fields, as JSON.
 */
public final class d {
	public final JSONObject a;
	
	public d(JSONObject a) {
		this.a = a;
	}
}
