/*
 * Predicate that ignores its Unit input and always returns true.
 */
package com.qualeren.sdk.wallet

internal object AlwaysTruePredicate : Function1<Unit, Boolean> {
    override fun invoke(input: Unit): Boolean {
        return true
    }
}
