// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy under the shortened name the code
// uses: a = ALL, c = DATA, each handing on to the real strategy.
package b3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Hands every cache decision to Glide's own strategy, so a answers as ALL and c as DATA.
 */
public final class k_2 extends DiskCacheStrategy {
    public static final k_2 a = new k_2(DiskCacheStrategy.ALL);
    public static final k_2 c = new k_2(DiskCacheStrategy.DATA);

    private final DiskCacheStrategy real;

    private k_2(DiskCacheStrategy real) {
        this.real = real;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return real.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
            EncodeStrategy encodeStrategy) {
        return real.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return real.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return real.decodeCachedData();
    }
}
