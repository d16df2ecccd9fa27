/*
 * Gives the data binding for the add-keyboard activation screen typed, final references to its add
 * button and title. The Impl subclass looks up the views and sets them once through the
 * constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MochaActivationAddKeyboardFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout addButton;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The Impl subclass must pass the views in this exact order. Two ConstraintLayout parameters and
   * several TextView parameters share a type, so swapping two of them would still compile but bind
   * the wrong view, such as switchButton taking addButton's place.
   */
  public MochaActivationAddKeyboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateStep, ConstraintLayout addButton,
      MaterialCardView buttonsWrapper, MaterialCardView headerLayout,
      ScrollView privacyContentScroll, ConstraintLayout switchButton, TextView switchStep,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.title = title;
  }
}
