package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

import app.download.ThemeItem;

/**
 * Theme list item binding; mTheme is the bound variable and setTheme triggers a rebind.
 */
public abstract class MochaSettingsThemesItemThemeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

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

  public abstract void setTheme(ThemeItem theme);
}
