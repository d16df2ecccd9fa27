/*
 * Gives typed access to the wallpaper preview's button, loader and preview image. The layout is
 * inflated through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of main_app_themes_wallpaper_fragment.xml, the wallpaper preview.
 */
public abstract class MainAppThemesWallpaperFragmentBinding extends ViewDataBinding {
    public final Button button;
    public final ProgressBar loader;
    public final PlaceholderImageView preview;

    /**
     * The views arrive already found in the layout and are kept in final fields for the binding's
     * life.
     */
    protected MainAppThemesWallpaperFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button button, ProgressBar loader, PlaceholderImageView preview) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.loader = loader;
        this.preview = preview;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container. The caller must add it to one itself.
     */
    public static MainAppThemesWallpaperFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_themes_wallpaper_fragment, null, false);
    }
}
