// Stand-in for com.bumptech.glide.Glide under the renamed name app.callbacks.TaskDispatcher uses;
// with() hands on to the real Glide.with() and gives the request manager as an
// imageloader.ImageRequests.
package imageloader;

import android.content.Context;
import com.bumptech.glide.Glide;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(Glide.with(context));
    }
}
