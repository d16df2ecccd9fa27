/*
 * Data-binding class for the wallpapers screen, giving direct access to its one RecyclerView,
 * wallpapersList. Callers build it through inflate and then use root and the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsara.wrc.keyboard.R;

/**
 * Binding of main_app_themes_wallpapers_fragment.xml, the wallpapers grid.
 */
public abstract class MainAppThemesWallpapersFragmentBinding extends ViewDataBinding {
    public final RecyclerView wallpapersList;

    protected MainAppThemesWallpapersFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView wallpapersList) {
        super(bindingComponent, root, localFieldCount);
        this.wallpapersList = wallpapersList;
    }

    public static MainAppThemesWallpapersFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout params are left to
        // whoever adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.main_app_themes_wallpapers_fragment, null, false);
    }
}
