// Stand-in for com.bumptech.glide.request.target.CustomTarget under the shortened name the code
// uses: it extends the real class, whose callbacks hand on to the shortened ones
// (e = onLoadFailed, h = onResourceReady, k = onLoadCleared).
package s3;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2<T> extends CustomTarget<T> {
    public c_2(int width, int height) {
        super(width, height);
    }

    public void e(Drawable errorDrawable) {
    }

    public abstract void h(T resource, Transition<? super T> transition);

    public abstract void k(Drawable placeholder);

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        e(errorDrawable);
    }

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        h(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        k(placeholder);
    }
}
