/*
 * Base binding for a layout with a bottom navigation bar and a toolbar, which it keeps as final
 * fields; the binding component, root view and observed field count go to the superclass.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNavigation;
  public final Toolbar toolbar;

  public BottomNavBinding(
      Object bindingComponent,
      View view,
      int localFieldCount,
      BottomNavigationView bottomNavigation,
      FrameLayout fragment,
      Toolbar toolbar) {
    super(bindingComponent, view, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
  }
}
