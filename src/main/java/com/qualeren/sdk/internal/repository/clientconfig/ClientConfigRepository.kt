package com.qualeren.sdk.internal.repository.clientconfig

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.di.AppModule

internal class ClientConfigRepository {

  internal lateinit var preferences: Preferences

  // The client config data is obtained here as well, but not kept
  init {
    (DiComponents.framework as AppModule).apply {
      preferences = preferencesProvider.get()
      // Called only for the provider's side effect; the result is discarded.
      repositoryProvider.get()
    }
  }
}
