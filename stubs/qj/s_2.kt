// Stand-in for org.jetbrains.kotlinx.multik.ndarray.data.MultiArray under the shortened name the code uses: a type alias,
// so that the callers' named arguments, companion-object uses and annotations reach the real class.
package qj

typealias s_2<T, D> = org.jetbrains.kotlinx.multik.ndarray.data.MultiArray<T, D>
