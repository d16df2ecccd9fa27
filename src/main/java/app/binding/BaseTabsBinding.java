/*
 * Data-binding base for a tabbed layout. It holds its ViewPager2 and TabLayout as final fields,
 * set once by the constructor from views that a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {
  public BaseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * TabsBinding passes this as the local field count, so zero observable fields are bound.
   */
  public static final int DEFAULT_INDEX = 0;
}
