package modules

/**
 * The module instance that the app graph is built with; the graph only checks it for null before
 * asking the registry for its bindings.
 */
class ModuleInstance(val id: Int)
