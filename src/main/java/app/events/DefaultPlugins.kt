/*
 * Wraps one plugin in Lazy; callers obtain it through value.
 */
package app.events

data class DefaultPlugins(
    val browserOnlyMochaBrandsPlugin: Lazy<Plugin>
)
