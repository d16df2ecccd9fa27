/*
 * Singleton backend registered under the DEFAULT key in Dimension.BACKENDS.
 */
package backend

public object DefaultBackend : Backend("DEFAULT")
