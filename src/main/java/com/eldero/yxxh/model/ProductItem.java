/*
 * Product entry built from a request's ProductID, ProductName, ParPrice and SalePrice fields and
 * read through getters; SeatAdapter shows the name and both prices.
 */
package com.eldero.yxxh.model;

import com.eldero.data.BaseEntity;
import com.eldero.data.HttpRequest;

import java.util.ArrayList;

public final class ProductItem extends BaseEntity {
	private String productId, productName;
	private int parPrice, salePrice;
	
	@Override
	public final Object create(HttpRequest request){
		Object result = null;
		// A new instance is filled, not this one; when the request equals the empty string,
		// creation falls back to BaseEntity.create.
		if(!request.equals("")){
			ProductItem product = new ProductItem();
			product.productId = request.getString("ProductID");
			product.productName = request.getString("ProductName");
			// Prices are kept as the ints delivered; SeatAdapter prints them after a ¥ sign
			// without scaling.
			product.parPrice = request.getInt("ParPrice");
			product.salePrice = request.getInt("SalePrice");
			result = product;
		} else {
			result = super.create(request);
		}
		return result;
	}

	@Override
	public final ArrayList createList(String json){
		return super.createList(json);
	}
	
	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getParPrice() {
		return parPrice;
	}

	public int getSalePrice() {
		return salePrice;
	}

}
