// Stand-in for kotlinx.coroutines.Job under the shortened name the code uses. A type alias, so that any
// real Job is one.
package bi

typealias d1_2 = kotlinx.coroutines.Job
