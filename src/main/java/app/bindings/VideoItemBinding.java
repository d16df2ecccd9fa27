/*
 * Abstract binding for a playback layout. It holds background, close, expand and video-link
 * images, a title, and a FrameLayout that serves as the video container. inflate always builds the
 * layout with no parent and without attaching it, so the caller receives a detached root to place
 * itself.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView background;
    public final ImageView close;
    public final ImageView expand;
    public final TextView title;
    public final FrameLayout videoContainer;
    public final ImageView videoLink;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order matches the field order; the concrete class reorders the array slots to
     * fit it.
     */
    public VideoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView background, ImageView close, ImageView expand, TextView title, FrameLayout videoContainer, ImageView videoLink) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.close = close;
        this.expand = expand;
        this.title = title;
        this.videoContainer = videoContainer;
        this.videoLink = videoLink;
    }

    /**
     * Passing a null parent with attachToRoot false means no parent layout parameters are applied
     * at inflation.
     */
    public static VideoItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_playback, null, false);
    }
}
