// Stand-in for org.jetbrains.kotlinx.multik.ndarray.data.D1 under the shortened name the code uses: a type alias,
// so that the callers' named arguments, companion-object uses and annotations reach the real class.
package qj

typealias a_2 = org.jetbrains.kotlinx.multik.ndarray.data.D1
