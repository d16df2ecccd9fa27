// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation under the shortened name
// the code uses: b() is updateDiskCacheKey, c() is transform with the pool seen as a c3.d_2.
package i3;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import java.security.MessageDigest;

public abstract class e_2 extends BitmapTransformation {
    public abstract void b(MessageDigest messageDigest);

    protected abstract Bitmap c(c3.d_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Unlike Glide's transform, which hands the BitmapPool straight to subclasses, c receives
        // a c3.d_2: the pool itself when it already is one, else a PoolView that calls through to
        // it.
        return c(pool instanceof c3.d_2 ? (c3.d_2) pool : new PoolView(pool), toTransform, outWidth, outHeight);
    }

    private static final class PoolView implements c3.d_2 {
        private final BitmapPool real;

        PoolView(BitmapPool real) {
            this.real = real;
        }

        @Override
        public long getMaxSize() {
            return real.getMaxSize();
        }

        @Override
        public void setSizeMultiplier(float sizeMultiplier) {
            real.setSizeMultiplier(sizeMultiplier);
        }

        @Override
        public void put(Bitmap bitmap) {
            real.put(bitmap);
        }

        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return real.get(width, height, config);
        }

        @Override
        public Bitmap getDirty(int width, int height, Bitmap.Config config) {
            return real.getDirty(width, height, config);
        }

        @Override
        public void clearMemory() {
            real.clearMemory();
        }

        @Override
        public void trimMemory(int level) {
            real.trimMemory(level);
        }
    }
}
