package coroutines

import bi.e0_2

internal abstract class ScopeBase : e0_2
