// Stand-in for kotlin.coroutines.CoroutineContext under the shortened name the code uses. A type alias,
// so that get(key) is the real lookup and real contexts pass.
package ih

typealias f_2 = kotlin.coroutines.CoroutineContext
