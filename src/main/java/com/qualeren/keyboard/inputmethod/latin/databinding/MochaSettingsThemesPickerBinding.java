/*
 * Declares the binding for the themes picker layout, keeping its header, label, divider,
 * container, action button, icon and switch as final fields. inflate creates the binding for that
 * layout through DataBindingUtil, and the subclass supplies the views through the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MochaSettingsThemesPickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View header;

  public final TextView label;

  public final View divider;

  public final ConstraintLayout container;

  public final Button actionButton;

  public final ImageView icon;

  public final SwitchCompat themePickerSwitch;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Several parameters share a type, such as the View arguments header, divider and background, so
   * callers must keep this order. The toggle argument is stored as themePickerSwitch.
   */
  public MochaSettingsThemesPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View header, TextView label, Space space, View divider,
      ConstraintLayout container, Button actionButton, ImageView icon, SwitchCompat toggle,
      TextView titleText, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.label = label;
    this.divider = divider;
    this.container = container;
    this.actionButton = actionButton;
    this.icon = icon;
    this.themePickerSwitch = toggle;
  }

  /**
   * root supplies layout params to the inflated view and receives it when attachToRoot is true.
   */
  public static MochaSettingsThemesPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_settings_themes_picker, root, attachToRoot);
  }
}
