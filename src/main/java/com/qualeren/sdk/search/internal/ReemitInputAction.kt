/*
 * Re-emits the owner's stored quick links and results, always passing deleting as false.
 */
package com.qualeren.sdk.search.internal

internal class ReemitInputAction(val owner: SearchWidgetViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.emitInput(owner.quickLinks, owner.searchResults, false)
    }
}
