// Stand-in for com.bumptech.glide.RequestBuilder under the shortened name the code uses; extends the
// real class. a() is apply(), C() is load(String), A() is into(target, listener, options, executor).
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.util.concurrent.Executor;

public class b_2<TranscodeType> extends RequestBuilder<TranscodeType> {
    public b_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public b_2(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // apply; the real apply() returns this builder or a clone of it, so of this class
    public b_2<TranscodeType> a(BaseRequestOptions<?> options) {
        return (b_2<TranscodeType>) apply(options);
    }

    // load(String)
    public b_2<TranscodeType> C(String url) {
        return (b_2<TranscodeType>) load(url);
    }

    // into(target, listener, options, executor)
    public <Y extends Target<TranscodeType>> Y A(Y target, RequestListener<TranscodeType> listener,
            BaseRequestOptions<?> options, Executor executor) {
        b_2<TranscodeType> builder = options == this ? this : a(options);
        return builder.into(target, listener, executor);
    }
}
