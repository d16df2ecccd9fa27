// Stand-in for com.bumptech.glide.Glide under the shortened name the code uses: e = with(Context).
// The request manager and request builder that the calls return are used under shortened member
// names too, so they come back wrapped in a_3 and b_3, which hand each call on to the real ones:
// a_3.g = asBitmap; b_3.k = placeholder, f = onlyRetrieveFromCache, s = transform, and the
// four-argument into (target, listener, options, callback executor) of the real builder.
package u2;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Executors;
import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {
    }

    // with
    public static a_3 e(Context context) {
        return new a_3(Glide.with(context));
    }

    public static final class a_3 {
        private final RequestManager real;

        a_3(RequestManager real) {
            this.real = real;
        }

        // asBitmap
        public b_3<android.graphics.Bitmap> g() {
            return new b_3<>(real.asBitmap());
        }
    }

    public static final class b_3<T> {
        private final RequestBuilder<T> real;

        b_3(RequestBuilder<T> real) {
            this.real = real;
        }

        // placeholder
        public b_3<T> k(int resourceId) {
            return new b_3<>(real.placeholder(resourceId));
        }

        public b_3<T> apply(BaseRequestOptions<?> options) {
            return new b_3<>(real.apply(options));
        }

        // onlyRetrieveFromCache
        public b_3<T> f(boolean onlyRetrieveFromCache) {
            return new b_3<>(real.onlyRetrieveFromCache(onlyRetrieveFromCache));
        }

        public b_3<T> load(String url) {
            return new b_3<>(real.load(url));
        }

        // transform(transformation, isRequired); the library's public transform() is the required one
        public b_3<T> s(Transformation<android.graphics.Bitmap> transformation, boolean isRequired) {
            return new b_3<>(isRequired ? real.transform(transformation) : real.optionalTransform(transformation));
        }

        public ViewTarget<ImageView, T> into(ImageView view) {
            return real.into(view);
        }

        // into(target, listener, options, callbackExecutor): options must be this builder, as in the
        // code; the real builder delivers on the main thread, the one executor the code passes.
        public <Y extends Target<T>> Y into(Y target, RequestListener<T> listener, b_3<T> options, Executor callbackExecutor) {
            if (options != this || callbackExecutor != Executors.mainThreadExecutor()) {
                throw new IllegalArgumentException("only this builder's options and the main-thread executor are handed on");
            }
            RequestBuilder<T> builder = listener == null ? real : real.addListener(listener);
            return builder.into(target);
        }
    }
}
