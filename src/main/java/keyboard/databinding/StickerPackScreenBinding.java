/*
 * Binding for a screen with a name label, a sticker list and a progress button, but no variables.
 * The constructor fills the base class from view slots, stores itself on the root view, sets one
 * pending flag and requests a rebind. executeBindings only clears that flag, and onFieldChange
 * never reports a change, so once bound, nothing schedules another pass.
 */
package keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import com.calsara.wrc.keyboard.R;
import androidx.databinding.DataBindingComponent;

public class StickerPackScreenBinding extends StickerGroupBindingBase {
    /**
     * Slot numbers match the constructor's indices: name is 1, stickers is 2 and progressButton is
     * 3. Slot 0 is cast to ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;

    public StickerPackScreenBinding(final DataBindingComponent bindingComp, final View root) {
        this(bindingComp, root, ViewDataBinding.k(bindingComp, root, 4, viewIdMap));
    }

    private StickerPackScreenBinding(final DataBindingComponent bindingComp, final View root, final Object[] bindings) {
        // The base class takes name, button and list in that order, so slot 3 is passed before
        // slot 2 here.
        super(bindingComp, root, 0, (TextView)bindings[1],
            (ProgressButton)bindings[3],
            (RecyclerView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
             pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {

             pendingFlags = 0L;
            return;
        }
    }

    @Override
    public boolean onFieldChange(final int _fieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between construction and the first executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdMap.put(R.id.name, 1);
        viewIdMap.put(R.id.stickers, 2);
        viewIdMap.put(R.id.progressButton, 3);
    }
}
