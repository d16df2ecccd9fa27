// Stand-in for kotlinx.coroutines.MainCoroutineDispatcher under the renamed name that mainthread uses;
// it is the real dispatcher class, so subclasses are real main dispatchers.
package core

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class AbstractBase : MainCoroutineDispatcher()
