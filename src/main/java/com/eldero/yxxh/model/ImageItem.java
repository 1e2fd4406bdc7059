/*
 * Image entry built from a request's ImageHeight, ImageWidth and ImageUrl fields. Width, height
 * and url can only be read from outside, and name is set only through setName.
 */
package com.eldero.yxxh.model;

import com.eldero.data.BaseEntity;
import com.eldero.data.HttpRequest;

import java.util.ArrayList;

public final class ImageItem extends BaseEntity {
	private String name, url;
	private int width, height;
	
	@Override
	public final Object create(HttpRequest request){
		Object result = null;
		// A new instance is filled, not this one; when the request equals the empty string,
		// creation is left to BaseEntity.create.
		if(!request.equals("")){
			ImageItem item = new ImageItem();
			item.height = request.getInt("ImageHeight");
			item.width = request.getInt("ImageWidth");
			item.setUrl(request.getString("ImageUrl"));
			result = item;
		} else {
			result = super.create(request);
		}
		return result;
	}
	
	@Override
	public final ArrayList createList(String json){
		return super.createList(json);
	}
	
	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
