/*
 * f() returns another d_2 or null, so instances can be chained.
 */
package kh

interface d_2 {
    fun f(): d_2?
}
