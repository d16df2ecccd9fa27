package scoring

/** The window that the Viterbi model scores over. */
class ZScoreCalculator(@JvmField val windowSize: Int)
