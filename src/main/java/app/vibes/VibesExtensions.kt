/*
 * Exposes the vibes repository through the shared component module, which must be initialized
 * before the first access.
 */
package app.vibes

import app.di2.ComponentModule
import app.di2.VibesDbModule

/**
 * buildServices runs on every read of repository, not just once.
 */
val repository: VibesRepository get() = component.buildServices()

private val component: VibesDbModule
    get() {
        if (!ComponentModule.initialized) {
            throw RuntimeException("VibesExtensions must be initialized first")
        }
        return ComponentModule.component as VibesDbModule
    }
