/*
 * Declares the binding for the switch-keyboard activation screen, with the switch button, its text
 * and the title as final fields. inflate creates the binding for that layout through
 * DataBindingUtil. The subclass passes all nine looked-up views to the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MochaActivationSwitchKeyboardFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout switchButton;

  public final TextView switchKeyboardText;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Four TextView parameters and two ConstraintLayout parameters share their types, so the
   * subclass must keep this exact order. A swap would still compile but could bind addButton as
   * switchButton, for example.
   */
  public MochaActivationSwitchKeyboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateText, ConstraintLayout addButton,
      MaterialCardView buttonsWrapper, MaterialCardView headerLayout,
      ScrollView privacyContentScroll, ConstraintLayout switchButton, TextView switchKeyboardText,
      TextView switchStep, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
    this.switchKeyboardText = switchKeyboardText;
    this.title = title;
  }

  public static MochaActivationSwitchKeyboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_activation_switch_keyboard_fragment, root, attachToRoot);
  }
}
