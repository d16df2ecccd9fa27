/*
 * Declares the binding for the settings themes screen, whose only exposed view is a RecyclerView.
 * inflate creates the binding for that layout through DataBindingUtil, and the subclass passes the
 * RecyclerView to the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MochaSettingsThemesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The subclass passes its root view here, so this field and getRoot refer to the same
   * RecyclerView.
   */
  public MochaSettingsThemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static MochaSettingsThemesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_settings_themes, root, attachToRoot);
  }
}
