package coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Abstract CoroutineScope with no added members; subclasses supply coroutineContext.
 */
internal abstract class ScopeBase : CoroutineScope
