package com.eldero.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON object of a server's answer. A field that is missing reads as "", 0 or false; an answer
 * that is no JSON object reads as one with no fields.
 */
public final class HttpRequest {
	private final String text;
	private JSONObject json;
	
	public HttpRequest(String text) {
		this.text = text;
		try {
			// Unparsable text, such as the "" that Http.get gives on failure, leaves an empty
			// object, so every getter returns its default.
			this.json = new JSONObject(text);
		} catch (JSONException e) {
			this.json = new JSONObject();
		}
	}
	
	public final String getString(String name) {
		return json.optString(name);
	}
	
	public final int getInt(String name) {
		return json.optInt(name);
	}
	
	public final boolean getBoolean(String name) {
		return json.optBoolean(name);
	}
	
	/**
	 * True for the same answer text, given as a String or as another HttpRequest.
	 */
	@Override
	public boolean equals(Object other) {
		// Compares the raw text, so equals("") tells an empty answer; hashCode uses the same text
		// to stay consistent with equals.
		return text.equals(other instanceof HttpRequest ? ((HttpRequest) other).text : other);
	}
	
	@Override
	public int hashCode() {
		return text.hashCode();
	}
}
