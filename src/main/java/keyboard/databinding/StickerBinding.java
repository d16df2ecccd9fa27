/*
 * Binding for a layout with one placeholder image and no variables. The constructor takes its
 * views from slots, stores itself on the root view, sets one pending flag and requests a rebind.
 * executeBindings only clears that flag, so hasPendingBindings stays true until the first bind
 * runs.
 */
package keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;
import androidx.databinding.DataBindingComponent;

public class StickerBinding extends StickerBindingBase {
    /**
     * Slot numbers here match the indices the private constructor reads: R.id.sticker is slot 1,
     * cast to PlaceholderImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;

    public StickerBinding(final DataBindingComponent bindingComp, final View root) {
        this(bindingComp, root, ViewDataBinding.k(bindingComp, root, 2, viewIdMap));
    }

    private StickerBinding(final DataBindingComponent bindingComp, final View root, final Object[] bindings) {
        super(bindingComp, root, 0, (PlaceholderImageView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        // Storing the binding under R.id.dataBinding attaches it to the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
            return;
        }

    }

    @Override
    public boolean onFieldChange(final int _fieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }

    }

 static {
        viewIdMap.put(R.id.sticker, 1);
    }
}
