/*
 * Holds one ProductClickRoute, set in the constructor and exposed as a final public field.
 */
package com.qualeren.sdk.products.di;

import com.qualeren.sdk.internal.framework.route.ProductClickRoute;

public final class ProductsRouteHolder {
	public final ProductClickRoute route;

	public ProductsRouteHolder(ProductClickRoute productClickRoute) {
		this.route = productClickRoute;
	}
}
