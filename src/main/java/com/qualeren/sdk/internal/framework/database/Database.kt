/*
 * Gathers the database's data access objects behind one abstract class, with one abstract accessor
 * per DAO that a subclass must supply. triggerDao hands out a SuggestionDao2, which is a separate
 * type from the SuggestionDao returned by suggestionDao.
 */
package com.qualeren.sdk.internal.framework.database

internal abstract class Database : app.callbacks.y_2() {

  abstract fun advertDao(): AdvertDao

  abstract fun quickLinkDao(): QuickLinkDao

  abstract fun suggestionDao(): SuggestionDao

  abstract fun triggerDao(): SuggestionDao2

  abstract fun vibeDao(): VibeDao

  abstract fun productDao(): ProductDao

  abstract fun linkDao(): LinkDao

  abstract fun bannerDao(): BannerDao

  abstract fun brandDao(): BrandDao
  abstract fun brandSearchDao(): BrandSearchDao
  abstract fun filterWordDao(): FilterWordDao
  abstract fun keyboardThemeDao(): KeyboardThemeDao
  abstract fun productSearchDao(): ProductSearchDao
}
