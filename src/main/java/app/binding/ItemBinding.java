/*
 * Concrete binding for the icon, title and text item layout. The public constructor gathers the
 * layout's views into an array placed by ID_VIEW_MAP. The private constructor casts them into the
 * base fields, tags the root with itself and sets a dirty flag. Since l always returns false, only
 * the initial flag makes g report pending work until e clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.appsflyer.R;

public class ItemBinding extends BaseItemBinding {

  public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();

  static {
    // Slot 0 is left for the root ConstraintLayout, read as bindings[0]; the three child views
    // take slots 1 to 3.
    ID_VIEW_MAP.put(R.id.icon, 1);
    ID_VIEW_MAP.put(R.id.title, 2);
    ID_VIEW_MAP.put(R.id.text, 3);
  }

  public ItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4, ID_VIEW_MAP));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, DEFAULT_INDEX,
        (ImageView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
    synchronized(this) {
      // Writes are synchronized like those in e and g. After construction, g returns true until e
      // sets the flags back to 0.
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
