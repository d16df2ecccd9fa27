/*
 * Concrete picker binding. Eight view ids map to slots 1 to 8, and the private constructor casts
 * each slot to its view type and passes it to ThemePickerBinding, with slot 0 used as the
 * FrameLayout root field. No variables are bound, so dirtyFlags only tracks the pending first
 * pass: it is 1 after construction, e() clears it, g() reports it, and l() never reports a change.
 */
package ne;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class ThemePickerBindingImpl extends ThemePickerBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.pickerContainer, 1);
        // The close id fills the image field; the themePickerSwitch, themePickerImage and
        // themePickerButton ids fill pickerSwitch, pickerImage and pickerButton.
        viewIds.put(R.id.close, 2);
        viewIds.put(com.appsflyer.R.id.title, 3);
        viewIds.put(R.id.discreteKeysText, 4);
        viewIds.put(R.id.themePickerSwitch, 5);
        viewIds.put(R.id.imageSpace, 6);
        viewIds.put(R.id.themePickerImage, 7);
        viewIds.put(R.id.themePickerButton, 8);
    }

    public ThemePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 9, viewIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private ThemePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 2 comes first and slot 3
        // last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (Space) bindings[6], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (Button) bindings[8], (ImageView) bindings[7], (SwitchCompat) bindings[5], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // this.root is the slot-0 FrameLayout field; the next line tags the constructor's root
        // parameter instead.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean l(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }
}
