/*
 * Sealed root of backends, so subclasses share its package and module.
 */
package backend

sealed class Backend(name: String)
