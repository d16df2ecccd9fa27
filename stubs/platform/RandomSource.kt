// Stand-in for kotlin.random.AbstractPlatformRandom (internal to Kotlin callers) under the renamed name
// app.random.ThreadLocalRandomSource extends: a kotlin.random.Random whose bits come from the
// java.util.Random the subclass supplies, as the real class does.
package platform

abstract class RandomSource : kotlin.random.Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
