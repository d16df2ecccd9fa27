/*
 * Data-binding class for the set-wallpaper dialog, holding its buttons, progress indicators, icons
 * and status text as final fields. A caller inflates it, then works with these views directly to
 * show progress and results.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;

/**
 * Binding of main_app_themes_wallpaper_set_dialog.xml, the set-wallpaper dialog.
 */
public abstract class WallpaperSetBinding extends ViewDataBinding {
    public final ImageView doneIcon;
    public final Button homeButton;
    public final LinearLayout homeGroup;
    public final Button lockButton;
    public final ProgressBar progressBar;
    public final ImageView settingIcon;
    public final ProgressBar spinner;
    public final TextView statusText;

    /**
     * Three pairs of parameters share a type (two ImageViews, two Buttons, two ProgressBars), so
     * swapping the arguments of a pair still compiles but binds the wrong view to a field.
     */
    protected WallpaperSetBinding(Object bindingComponent, View root, int localFieldCount, ImageView doneIcon, Button homeButton, LinearLayout homeGroup, Button lockButton, ProgressBar progressBar, ImageView settingIcon, ProgressBar spinner, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.doneIcon = doneIcon;
        this.homeButton = homeButton;
        this.homeGroup = homeGroup;
        this.lockButton = lockButton;
        this.progressBar = progressBar;
        this.settingIcon = settingIcon;
        this.spinner = spinner;
        this.statusText = statusText;
    }

    /**
     * No parent is given, so the dialog content must be attached by the caller.
     */
    public static WallpaperSetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_themes_wallpaper_set_dialog, null, false);
    }
}
