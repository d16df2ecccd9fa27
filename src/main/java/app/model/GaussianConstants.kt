/*
 * Holds sqrt(2π), the normalizing factor of the Gaussian density.
 */
package app.model

object GaussianConstants {
    /** sqrt(2π) */
    val SQRT_TWO_PI: Double = Math.sqrt(2.0 * Math.PI)
}
