/*
 * Singleton backend registered under the NATIVE key in Dimension.BACKENDS.
 */
package backend

public object NativeBackend : Backend("NATIVE")
