// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy under the shortened name the
// code uses: b = CENTER_INSIDE, handing on to the real strategy.
package i3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l_2 extends DownsampleStrategy {
    public static final l_2 b = new l_2(DownsampleStrategy.CENTER_INSIDE);

    private final DownsampleStrategy real;

    private l_2(DownsampleStrategy real) {
        this.real = real;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return real.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth,
            int requestedHeight) {
        return real.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
