package com.qualeren.sdk.sync.di;

import android.content.Context;

import app.location.CampaignSync;

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.data.SyncType;
import com.qualeren.sdk.sync.api.QuickLinkConfigApi;
import com.qualeren.sdk.sync.api.SyncApi;

import presenter.SyncRequestProviders;

/**
 * Builds a new CampaignSync for each call. Dependencies are fetched from the SyncRequestProviders
 * every time; the raw casts throw ClassCastException if a provider yields another type.
 */
public final class SyncRequestFactory implements SyncProvider {
	public final SyncRequestProviders components;

	public SyncRequestFactory(SyncRequestProviders components) {
		this.components = components;
	}

	@Override
	public CampaignSync create(SyncType type) {
		Context context = (Context) components.contextProvider.get();
		Preferences preferences = (Preferences) components.preferencesProvider.get();
		QuickLinkConfigApi quickLinkConfigApi = (QuickLinkConfigApi) components.quickLinkConfigApiProvider.get();
		SyncApi syncApi = (SyncApi) components.syncApiProvider.get();
		ClientConfigRepository clientConfigRepository = (ClientConfigRepository) components.clientConfigProvider.get();
		// The requested SyncType is passed through unchanged.
		return new CampaignSync(type, context, preferences, quickLinkConfigApi, syncApi, clientConfigRepository);
	}
}
