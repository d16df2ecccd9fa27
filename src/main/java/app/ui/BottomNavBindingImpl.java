/*
 * Binds the bottom navigation layout: a static table maps view IDs to slots of the bindings array,
 * the private constructor casts those slots into the base fields, and dirtyFlags, guarded by this
 * object's lock, records pending work. The layout has no variables or observed fields.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class BottomNavBindingImpl extends BottomNavBinding  {

  /**
   * Slot 0 is the root layout, so the count of 4 passed below covers it plus these three views.
   */
  public static final SparseIntArray bindingIndices = new SparseIntArray();

  static {
    bindingIndices.put(R.id.toolbar, 1);
    bindingIndices.put(R.id.fragment, 2);
    bindingIndices.put(R.id.bottomNavigation, 3);
  }

  /**
   * Starts with every bit set; the constructor narrows it to 1 before calling o().
   */
  public long dirtyFlags = -1L;

  public BottomNavBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 4, bindingIndices));
  }

  // Receives the views resolved from the layout: root, toolbar, fragment container, bottom navigation
  private BottomNavBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The slot order must match bindingIndices: 3 navigation bar, 2 fragment frame, 1 toolbar.
    super(bindingComponent, view, 0, (BottomNavigationView) bindings[3], (FrameLayout) bindings[2], (Toolbar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding tag key.
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    o();
  }

  @Override
    public void e() {
    synchronized (this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean g() {
    synchronized (this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }

    return false;
  }

  @Override
  public boolean l(int localFieldId, Object variable, int bindingComponent) {
    return false;
  }

}
