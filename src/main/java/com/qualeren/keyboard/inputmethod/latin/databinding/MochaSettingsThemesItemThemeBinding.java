/*
 * Declares the binding for one theme row, exposing the image view and the bound ThemeItem.
 * setTheme is abstract: the subclass stores the item in mTheme, observes it and schedules a
 * rebind. getTheme returns that field.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import app.download.ThemeItem;

public abstract class MochaSettingsThemesItemThemeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Null until setTheme is called. The subclass reads it on each rebind.
   */
  public ThemeItem mTheme;

  public final PlaceholderImageView image;

  static {
    DEFAULT_VALUE = 0;
  }

  public MochaSettingsThemesItemThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaceholderImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public ThemeItem getTheme() {
    return mTheme;
  }

  public abstract void setTheme(ThemeItem theme);

  public static MochaSettingsThemesItemThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_settings_themes_item_theme, root, attachToRoot);
  }
}
