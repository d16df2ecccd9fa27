/*
 * Lists the kinds of synced data. Each kind carries a lowercase value, a display name and a sync
 * key, exposed as Java fields.
 */
package com.qualeren.sdk.internal.framework.data

internal enum class SyncType(@JvmField val value: String, @JvmField val displayName: String, @JvmField val syncKey: String) {
    ADVERTS("adverts", "Adverts", "adverts-sync"),
    BANNERS("banners", "Banners", "banners-sync"),
    BRANDS("brands", "Brands", "brands-sync"),
    BRANDS_KEYWORDS("brands_keywords", "BrandKeywords", "brands-keywords-sync"),
    /**
     * Not every syncKey is the value plus "-sync": CONFIG, BRANDS_KEYWORDS and PRODUCTS_KEYWORDS
     * differ, so keys cannot be derived from value.
     */
    CONFIG("config", "Config", "client_config-sync"),
    FILTER_WORDS("filter_words", "FilterWords", "filter_words-sync"),
    KEYBOARD_THEMES("keyboard_themes", "KeyboardThemes", "keyboard_themes-sync"),
    PRODUCTS("products", "Products", "products-sync"),
    PRODUCTS_KEYWORDS("products_keywords", "ProductKeywords", "products-keywords-sync"),
    QUICK_LINKS("quick_links", "QuickLinks", "quick_links-sync"),
    SUGGESTIONS("suggestions", "Suggestions", "suggestions-sync"),
    TRIGGERS("triggers", "Triggers", "triggers-sync"),
    VIBES("vibes", "Vibes", "vibes-sync"),
}
