package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.RandomSource

/**
 * Implementation of [RandomSource] that delegates to a [ThreadLocalRandom] instance.
 */
class ThreadLocalRandomSource : RandomSource() {

    /**
     * The upper bound is exclusive. Throws IllegalArgumentException when from >= until.
     */
    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Looked up on each read, so a cached instance must stay on its own thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()
}
