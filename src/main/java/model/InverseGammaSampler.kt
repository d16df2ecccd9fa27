package model

import app.model.GaussianConstants

/** Constants of the bandit's inverse-gamma sampling. */
object InverseGammaSampler {
    /** The Lanczos series' scale, sqrt(2π). */
    val lanczosScale: Double = GaussianConstants.SQRT_TWO_PI
}
