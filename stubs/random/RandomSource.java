// Stand-in for kotlin.random.Random under the renamed name FileCacheInitializer uses: DEFAULT is
// Random.Default, nextValue() is its nextInt().
package random;

import kotlin.random.Random;

public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource(Random.Default);

    private final Random real;

    private RandomSource(Random real) {
        this.real = real;
    }

    public int nextValue() {
        return real.nextInt();
    }
}
