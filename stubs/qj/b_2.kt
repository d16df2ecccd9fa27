// Stand-in for org.jetbrains.kotlinx.multik.ndarray.data.D2 under the shortened name the code uses: a type alias,
// so that the callers' named arguments, companion-object uses and annotations reach the real class.
package qj

typealias b_2 = org.jetbrains.kotlinx.multik.ndarray.data.D2
