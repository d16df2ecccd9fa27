/*
 * Abstract binding holding the theme settings screen's views: an AbcBarView, a background image,
 * an error Group with its text and bottom line, and a RecyclerView list. It has no inflate helper
 * and no model setter. Instances are built only through a subclass constructor that supplies every
 * view.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.AbcBarView;

public abstract class ThemeSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AbcBarView abcBar;
    public final ImageView background;
    public final View errorBottomLine;
    public final Group errorGroup;
    public final AppCompatTextView errorText;
    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * errorGroup comes before errorBottomLine in the parameters, although the fields are declared
     * the other way round; callers must follow the parameter order.
     */
    public ThemeSettingsBinding(Object bindingComponent, View root, int localFieldCount, AbcBarView abcBar, ImageView background, Group errorGroup, View errorBottomLine, AppCompatTextView errorText, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.abcBar = abcBar;
        this.background = background;
        this.errorGroup = errorGroup;
        this.errorBottomLine = errorBottomLine;
        this.errorText = errorText;
        this.list = list;
    }
}
