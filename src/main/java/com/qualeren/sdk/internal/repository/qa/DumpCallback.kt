/*
 * Lets code replace QaRepository's default file dump for one DumpTarget.
 */
package com.qualeren.sdk.internal.repository.qa

internal interface DumpCallback {

    fun dump()
}
