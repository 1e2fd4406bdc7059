/*
 * Fetches the first page of up to 100 products with an HTTP GET. ProductItem.createList turns the
 * response text into a list.
 */
package com.eldero.yxxh.api;

import com.eldero.util.Http;
import com.eldero.yxxh.model.ProductItem;

import java.util.ArrayList;

public final class ProductApi
{

	public static ArrayList fetchProducts()
	{
		String response = Http
				.get("http://store.example/yxxhapi/getproducts?pageIndex=1&pageSize=100");
		return new ProductItem().createList(response);
	}
}
