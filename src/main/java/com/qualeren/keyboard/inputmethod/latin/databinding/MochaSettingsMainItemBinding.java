package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a main settings row; no inflate method or lookups.
 */
public final class MochaSettingsMainItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView chevron;

  public final ImageView icon;

  public final TextView label;

  public MochaSettingsMainItemBinding(ConstraintLayout rootView,
      ImageView chevron, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.label = label;
  }
}
