/*
 * Abstract binding for the theme picker layout. It exposes the title, an image, the discrete-keys
 * text, a container, a frame root, and a picker button, image and switch as final fields. The
 * constructor also takes an imageSpace view but keeps no field for it. inflate creates the binding
 * with no parent and does not attach it.
 */
package ne;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemePickerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView image;
    public final TextView discreteKeysText;
    public final ConstraintLayout pickerContainer;
    /**
     * Named root but a separate field from the root view passed to the superclass constructor;
     * subclasses fill it from their own mapping.
     */
    public final FrameLayout root;
    public final Button pickerButton;
    public final ImageView pickerImage;
    public final SwitchCompat pickerSwitch;
    public final TextView title;

    /**
     * Subclasses pass views positionally, so the order of these parameters must match their calls
     * exactly.
     */
    public ThemePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView discreteKeysText, Space imageSpace, ConstraintLayout pickerContainer, FrameLayout root, Button pickerButton, ImageView pickerImage, SwitchCompat pickerSwitch, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.discreteKeysText = discreteKeysText;
        this.pickerContainer = pickerContainer;
        this.root = root;
        this.pickerButton = pickerButton;
        this.pickerImage = pickerImage;
        this.pickerSwitch = pickerSwitch;
        this.title = title;
    }

    /**
     * The caller must add the returned binding's root to a container, because it is inflated
     * without one.
     */
    public static ThemePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_themes_button_picker, null, false);
    }
}
