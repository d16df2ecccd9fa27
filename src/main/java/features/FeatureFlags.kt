package features

/**
 * Build-time switches of the keyboard's settings.
 */
object FeatureFlags {
    /** Whether the settings offer the theme screen. */
    @JvmField
    var themeSupported = true
}
