/*
 * Exposes the injected product database holder and a Moshi JSON adapter for ApiKeyboardTheme,
 * which is built lazily on first use of themeAdapter.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder

/**
 * Repository for keyboard themes.
 */
internal class KeyboardThemeRepository() {

  val proxy: ProductDatabaseHolder = DiComponents.dataSource()
  private val moshi = DiComponents.moshi()
  val themeAdapter by lazy { moshi.adapter(ApiKeyboardTheme::class.java) }
}
