package com.umeng.a.a;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the old analytics SDK's record list (that SDK is served nowhere): the event, launch
 * and terminate records, written to and read from JSON as three arrays.
 */
public final class i {
	private final ArrayList<d> events = new ArrayList<d>();
	private final ArrayList<h> launches = new ArrayList<h>();
	private final ArrayList<m> terminates = new ArrayList<m>();
	
	public void a(d record) {
		events.add(record);
	}
	
	public void a(h record) {
		launches.add(record);
	}
	
	public void a(m record) {
		terminates.add(record);
	}
	
	/** True when it holds no record. */
	public boolean a() {
		return b() == 0;
	}
	
	/** The number of records. */
	public int b() {
		return events.size() + launches.size() + terminates.size();
	}
	
	/** Adds the records of another list. */
	public void a(i other) {
		events.addAll(other.events);
		launches.addAll(other.launches);
		terminates.addAll(other.terminates);
	}
	
	public void c() {
		events.clear();
		launches.clear();
		terminates.clear();
	}
	
	/** Writes the records into json. */
	public void a(JSONObject json) throws JSONException {
		JSONArray array = new JSONArray();
		for (d record : events) {
			array.put(record.a);
		}
		json.put("event", array);
		array = new JSONArray();
		for (h record : launches) {
			array.put(record.a);
		}
		json.put("launch", array);
		array = new JSONArray();
		for (m record : terminates) {
			array.put(record.a);
		}
		json.put("terminate", array);
	}
	
	/** Adds the records that a(JSONObject) wrote into json; what is unreadable is passed over. */
	public void b(JSONObject json) {
		JSONArray array = json.optJSONArray("event");
		for (int k = 0; array != null && k < array.length(); k++) {
			events.add(new d(array.optJSONObject(k)));
		}
		array = json.optJSONArray("launch");
		for (int k = 0; array != null && k < array.length(); k++) {
			launches.add(new h(array.optJSONObject(k)));
		}
		array = json.optJSONArray("terminate");
		for (int k = 0; array != null && k < array.length(); k++) {
			terminates.add(new m(array.optJSONObject(k)));
		}
	}
}
