// Stand-in for com.bumptech.glide.Glide under the renamed name that ContentUpdatesWorker uses; with hands
// on to Glide.with.
package u2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
