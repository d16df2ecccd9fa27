package modules

/**
 * The module instance that the activation notifications' graph is built with.
 */
typealias ConfigDefaults = ModuleInstance
