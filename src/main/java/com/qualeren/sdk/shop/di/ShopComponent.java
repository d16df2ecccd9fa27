/*
 * Builds the MochaShopSdk provider from a Preferences and a ProductClickRoute. Both are wrapped as
 * instance providers and given, together with the int 9, to ServiceFactory.
 */
package com.qualeren.sdk.shop.di;

import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.route.ProductClickRoute;
import com.qualeren.sdk.shop.MochaShopSdk;

import app.provider.ServiceFactory;

import javax.inject.Provider;

import providers.InstanceProvider;
import providers.MemoizedProvider;

public final class ShopComponent {

	public Provider<Preferences> dataProvider;
	public Provider<MochaShopSdk> shopSdkProvider;

	public ShopComponent(Preferences preferences, ProductClickRoute productClickRoute) {
		InstanceProvider preferencesInstance = new InstanceProvider(preferences);
		this.dataProvider = preferencesInstance;
		Provider serviceFactory = new ServiceFactory(preferencesInstance, new InstanceProvider(productClickRoute), 9);
		Object uninitialized = MemoizedProvider.UNINITIALIZED;
		// The factory is wrapped in MemoizedProvider unless it already is one, so wrappers never
		// nest.
		this.shopSdkProvider = serviceFactory instanceof MemoizedProvider ? serviceFactory : new MemoizedProvider(serviceFactory);
	}
}
