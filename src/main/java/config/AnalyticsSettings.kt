package config

/**
 * Settings of the analytics globals (app.analytics.AnalyticsGlobals.config). Nothing reads a
 * setting yet, so it holds none.
 */
class AnalyticsSettings
