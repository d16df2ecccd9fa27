/*
 * Maps backend names to singletons and forwards linalg and ops to Engine on every access.
 */
package backend

import org.jetbrains.kotlinx.multik.api.linalg.LinAlg as a_2

public object Dimension {
	@JvmField
	public val BACKENDS: Map<String, Backend> = mapOf(
			"DEFAULT" to DefaultBackend,
			"JVM" to JvmBackend,
			"NATIVE" to NativeBackend)

	/**
	 * A getter, not a stored value, so each read asks Engine again.
	 */
	public val linalg: a_2 get() = Engine.getLinalg()
	public val ops: ArrayOps get() = Engine.getOps()
}
