// Stand-in for com.bumptech.glide.RequestManager under the renamed name app.callbacks.TaskDispatcher
// uses; it holds the real manager. as() hands on to the real as() and gives the builder as the
// com.bumptech.glide.b_2 stand-in; DOWNLOAD_ONLY_OPTIONS is written as the real (private) one.
package imageloader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequests {
    public static final RequestOptions DOWNLOAD_ONLY_OPTIONS =
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);

    private final RequestManager real;

    ImageRequests(RequestManager real) {
        this.real = real;
    }

    public <R> b_2<R> as(Class<R> resourceClass) {
        return new b_2<>(resourceClass, real.as(resourceClass));
    }
}
