// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool under the shortened name the
// code uses; d() hands on to get().
package c3;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface d_2 extends BitmapPool {
    // get
    default Bitmap d(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }
}
