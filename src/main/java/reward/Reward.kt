package reward

/** The z-score thresholds that the Viterbi bandit chooses between before showing a trend. */
object Reward {
    @JvmField
    val holder: List<Double> = listOf(0.0, 0.5, 1.0, 1.5, 2.0)
}
