/*
 * Concrete binding for the tabs layout. The public constructor gathers the views into an array
 * placed by ID_VIEW_MAP. The private constructor casts slot 2 to the pager and slot 1 to the tabs,
 * tags the root with itself and marks itself dirty. l always returns false, so no field change
 * sets the flag again after e clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.calsara.wrc.keyboard.R;

public class TabsBinding extends BaseTabsBinding {

  public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();

  static {
    // Slot 0 is kept for the root ConstraintLayout, which the private constructor reads as
    // bindings[0].
    ID_VIEW_MAP.put(R.id.tabs, 1);
    ID_VIEW_MAP.put(R.id.pager, 2);
  }

  public TabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, ID_VIEW_MAP));
  }

  private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, DEFAULT_INDEX,
        (ViewPager2) bindings[2],
        (TabLayout) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Set under the same lock that e and g use, so g reads true until e resets the flags to 0.
      dirtyFlags = 0x1L;
    }
    o();
  }

  @Override
  public boolean l(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void e() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean g() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public long dirtyFlags = -1;
}
