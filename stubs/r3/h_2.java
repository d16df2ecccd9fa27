// Stand-in for com.bumptech.glide.request.RequestOptions under the shortened name the code uses; extends
// the real class: d() is diskCacheStrategy(), q() is transform(DownsampleStrategy, Transformation),
// which the real class does as downsample() then transform().
package r3;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class h_2 extends RequestOptions {
    public h_2() {
    }

    public RequestOptions d(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    public RequestOptions q(DownsampleStrategy downsampleStrategy, Transformation<Bitmap> transformation) {
        downsample(downsampleStrategy);
        return transform(transformation);
    }
}
