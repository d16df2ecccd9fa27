/*
 * Binding for a list screen with a packs RecyclerView and a failure-message text view, but no
 * variables. The constructor hands both views to the base class from their slots, stores itself on
 * the root view, sets one pending flag and requests a rebind. executeBindings just clears the
 * flag, and field changes never trigger another pass.
 */
package keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.wrc.keyboard.R;
import androidx.databinding.DataBindingComponent;

public class StickersMainListBinding extends PacksBindingBase {
    /**
     * Slot numbers match the constructor's indices: packs is 1 and failedMessage is 2. Slot 0 is
     * cast to FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;

    public StickersMainListBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.k(bindingComp, root, 3, viewIdMap));
    }

    private StickersMainListBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // The base class takes the message first, so slot 2 is passed before slot 1.
        super(bindingComp, root, 0, (TextView)bindings[2], (RecyclerView)bindings[1]);
        ((FrameLayout)bindings[0]).setTag((Object)null);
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
    public boolean onFieldChange(int _fieldId, Object object, int fieldType) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    static {
        viewIdMap.put(R.id.packs, 1);
        viewIdMap.put(R.id.failedMessage, 2);
    }
}
