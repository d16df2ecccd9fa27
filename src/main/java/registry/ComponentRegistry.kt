package registry

import component.MlComponent

/** The ML graph that the model download workers read; set when the network graph is built. */
object ComponentRegistry {
    @JvmField
    var component: MlComponent? = null
}
