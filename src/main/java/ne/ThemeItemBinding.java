/*
 * Abstract binding for a theme list item that holds an image, a progress bar and a state view,
 * plus the ThemeState currently shown. Subclasses implement bindState to store the state and
 * refresh the views. inflate attaches the new view to the given parent only when attachToRoot is
 * true.
 */
package ne;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

import themes.ThemeState;

public abstract class ThemeItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final PlaceholderImageView image;
    public final ProgressBar progressBar;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass's bindState
     * assigns it.
     */
    public ThemeState state;
    public final ThemeStateView stateView;

    public abstract void bindState(ThemeState state);

    /**
     * Subclasses pass views positionally: image, then progress bar, then state view.
     */
    public ThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PlaceholderImageView image, ProgressBar progressBar, ThemeStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.stateView = stateView;
    }

    public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_themes_button_item, root, attachToRoot);
    }
}
