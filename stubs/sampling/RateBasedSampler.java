// Stand-in for the Datadog Android SDK's RateBasedSampler (com.datadog.android.core.internal.sampling
// .RateBasedSampler), which the registry here does not serve, under the name app.logging2.Logger uses
// (chosen from the callers): a() keeps an event with probability sampleRate (0..1), as the real one does.
package sampling;

import java.security.SecureRandom;

public final class RateBasedSampler implements o4.b_2 {
    private final float sampleRate;
    private final SecureRandom random = new SecureRandom();

    public RateBasedSampler(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public boolean a() {
        if (sampleRate <= 0f) {
            return false;
        }
        if (sampleRate >= 1f) {
            return true;
        }
        return random.nextFloat() <= sampleRate;
    }
}
