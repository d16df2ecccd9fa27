/*
 * Subtype of ContextCallbacks that declares no members of its own.
 */
package app.ui.callbacks

interface ExtendedContextCallbacksContract : ContextCallbacks
