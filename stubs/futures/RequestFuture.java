// Stand-in for com.bumptech.glide.request.RequestFutureTarget under the renamed name
// app.callbacks.TaskDispatcher uses; extends the real class.
package futures;

import com.bumptech.glide.request.RequestFutureTarget;

public class RequestFuture<R> extends RequestFutureTarget<R> {
    public RequestFuture(int width, int height) {
        super(width, height);
    }
}
