package classifier

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The clock the Viterbi update cache keys its inferences by. */
sealed class ClassifierConfig : kotlinx.datetime.Clock {
    /** The system clock. */
    object Defaults : ClassifierConfig() {
        override fun now(): Instant = Clock.System.now()
    }
}
