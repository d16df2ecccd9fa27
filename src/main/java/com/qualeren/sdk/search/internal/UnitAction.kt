package com.qualeren.sdk.search.internal

// Action that does nothing.
object UnitAction : Function0<Unit> {
    /**
     * Kept as a no-op callback for places that need a Function0 but have no action to run.
     */
    override fun invoke() {}
}
