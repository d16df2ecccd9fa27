/*
 * Singleton backend registered under the JVM key in Dimension.BACKENDS.
 */
package backend

public object JvmBackend : Backend("JVM")
