package com.eldero.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A model read from the server's JSON answers.
 */
public abstract class BaseEntity {
	
	/**
	 * Makes one model from one JSON object; here, for an empty answer, none.
	 */
	public Object create(HttpRequest request) {
		// Subclasses override this; with the base version createList gives a list of nulls.
		return null;
	}
	
	/**
	 * Makes one model per element of a JSON array, through create. An empty or unreadable answer
	 * gives an empty list.
	 */
	public ArrayList createList(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				list.add(create(new HttpRequest(array.getJSONObject(i).toString())));
			}
		} catch (JSONException e) {
			// One bad element empties the whole list, so the result is all or nothing; an element
			// that is no object counts as bad.
			list.clear();
		}
		return list;
	}
}
