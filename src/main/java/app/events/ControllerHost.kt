/*
 * Hands a controller its collaborators through one getter per dependency: settings, plugins, view,
 * toolbar and header controllers, IME actions, lifecycle registry and clipboard state.
 */
package app.events

import app.analytics2.AnalyticsProperties

/**
 * Host interface for controller dependencies.
 */
interface ControllerHost {
    fun getKeyboardSettings(): AnalyticsProperties
    fun getPlugins(): DefaultPlugins
    fun getViewController(): KeyboardViewController
    fun getToolbarController(): ToolbarListener
    fun getImeActions(): ImeActions
    fun getLifecycle(): LifecycleRegistry
    fun getClipboardState(): ClipboardState
    fun getHeaderController(): ViewPresenter
}
