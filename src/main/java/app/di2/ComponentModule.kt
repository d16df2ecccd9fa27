/*
 * Keeps one shared component in a companion; reading it before it is assigned throws.
 */
package app.di2

interface ComponentModule {
  companion object ComponentHolder {
    lateinit var component: ComponentModule
    var initialized = false
  }
}
