// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the shortened name the code uses. A type
// alias, so that a cast of a real MutableStateFlow to it holds and `value` is the real property.
package ei

typealias u_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
