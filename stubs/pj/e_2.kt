// Stand-in for org.jetbrains.kotlinx.multik.ndarray.complex.ComplexFloat under the shortened name the code uses: a type alias,
// so that the callers' named arguments, companion-object uses and annotations reach the real class.
package pj

typealias e_2 = org.jetbrains.kotlinx.multik.ndarray.complex.ComplexFloat
