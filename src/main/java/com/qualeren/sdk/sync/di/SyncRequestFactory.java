package com.qualeren.sdk.sync.di;

import android.content.Context;

import app.location.CampaignSync;

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.data.SyncType;
import com.qualeren.sdk.sync.api.QuickLinkConfigApi;
import com.qualeren.sdk.sync.api.SyncApi;

import javax.inject.Provider;

import presenter.ActivationPresenter;

/**
 * Builds a new CampaignSync for each call. Dependencies are fetched from the presenter's providers
 * every time; the raw casts throw ClassCastException if a provider yields another type.
 */
public final class SyncRequestFactory implements SyncProvider {
	public final ActivationPresenter components;

	public SyncRequestFactory(ActivationPresenter components) {
		this.components = components;
	}

	@Override
	public CampaignSync create(SyncType type) {
		ActivationPresenter components = this.components;
		Context context = (Context) ((Provider) components.contextProvider).get();
		Preferences preferences = (Preferences) ((Provider) components.preferencesProvider).get();
		QuickLinkConfigApi quickLinkConfigApi = (QuickLinkConfigApi) ((Provider) components.quickLinkConfigApiProvider).get();
		SyncApi syncApi = (SyncApi) ((Provider) components.syncApiProvider).get();
		ClientConfigRepository clientConfigRepository = (ClientConfigRepository) ((Provider) components.clientConfigProvider).get();
		// The requested SyncType is passed through unchanged.
		return new CampaignSync(type, context, preferences, quickLinkConfigApi, syncApi, clientConfigRepository);
	}
}
