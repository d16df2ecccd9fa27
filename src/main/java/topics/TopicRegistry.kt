package topics

import reward.Reward

/** The Viterbi bandit's arms: one per threshold. */
object TopicRegistry {
    @JvmField
    val topics: List<Double> = Reward.holder
}
