// Stand-in for kotlinx.coroutines.Delay under the renamed name that mainthread uses; it is the real
// interface, so implementers serve delay and withTimeout as the real Delay.
package core

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
interface DefaultArgs : Delay
