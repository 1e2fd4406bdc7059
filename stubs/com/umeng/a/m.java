package com.umeng.a;

import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the old analytics SDK's cache file store (that SDK is served nowhere): one JSON
 * object a file, under the context's files.
 */
public final class m {
	
	/** Reads the cache file; null when there is none or it is unreadable. */
	public static JSONObject a(Context context, String name) {
		try {
			return new JSONObject(new String(Files.readAllBytes(context.getFileStreamPath(name).toPath()), "UTF-8"));
		} catch (IOException | JSONException e) {
			return null;
		}
	}
	
	public static void a(Context context, JSONObject json, String name) throws IOException {
		Files.write(context.getFileStreamPath(name).toPath(), json.toString().getBytes("UTF-8"));
	}
}
