/*
 * Concrete binding for the panel layout. The viewIds table pairs eight view ids with slot numbers
 * 1 to 8. The private constructor casts each slot of the bindings array to its view type and
 * passes it to KeyboardPanelBinding, with slot 0 cast to ConstraintLayout. The layout has no bound
 * variables, so dirtyFlags only records a pending first pass: it is set to 1 at construction, e()
 * clears it, and g() reports whether it is non-zero.
 */
package ne;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.qualeren.keyboard.framework.AbcBarView;

import androidx.databinding.DataBindingComponent;

public class MessagePanelBinding extends KeyboardPanelBinding {
    public long dirtyFlags;
    /**
     * Values are slot indexes into the bindings array; the private constructor reads slots by
     * these numbers, so changing one here means changing the matching cast.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.message, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(com.calsara.wrc.keyboard.R.id.divider, 3);
        viewIds.put(com.calsara.wrc.keyboard.R.id.list, 4);
        viewIds.put(com.calsara.wrc.keyboard.R.id.failedMessage, 5);
        viewIds.put(com.calsara.wrc.keyboard.R.id.failedMessageText, 6);
        viewIds.put(com.calsara.wrc.keyboard.R.id.failedMessageCloseButton, 7);
        viewIds.put(com.calsara.wrc.keyboard.R.id.abcBar, 8);
    }

    public MessagePanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 9, viewIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private MessagePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 8 (abcBar) goes
        // first and slot 2 (title) last.
        super(bindingComponent, root, 0, (AbcBarView) bindings[8], (View) bindings[3], (LinearLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2]);
        // Holds -1 only until the locked block below sets it to 1, the single bit this binding
        // uses.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag key.
        root.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o();
    }

    /**
     * Only clears the flag; there are no views to update because nothing is bound.
     */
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
        // No observable variables, so a field change never marks this binding dirty.
        return false;
    }
}
