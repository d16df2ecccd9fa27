package com.qualeren.sdk.products.di;

import com.qualeren.sdk.products.MochaProductsSdk;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the provider of the products SDK, built once on the route that the holder carries.
 */
public final class ProductsComponent {
	public final Provider<MochaProductsSdk> sdkProvider;

	public ProductsComponent(ProductsRouteHolder module) {
		this.sdkProvider = DoubleCheck.provider(() -> new MochaProductsSdk(module.route));
	}
}
