// Stand-in for kotlinx.coroutines.CoroutineScope under the shortened name the code uses. A type alias,
// so that a class built on it is a real CoroutineScope.
package bi

typealias e0_2 = kotlinx.coroutines.CoroutineScope
