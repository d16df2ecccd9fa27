/*
 * Declares the binding for the activation success screen, keeping the edit text and finish button
 * as final fields. inflate obtains the binding for the success layout through DataBindingUtil, and
 * that subclass fills the fields through the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.activation.internal.success.VibeAwareEditText;

public abstract class MochaActivationSuccessFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final VibeAwareEditText editText;

  public final Button finishButton;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Apart from divider, a plain View, each parameter has a distinct type. The subclass must pass
   * the views as divider, editText, then finishButton.
   */
  public MochaActivationSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, VibeAwareEditText editText, Button finishButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.finishButton = finishButton;
  }

  public static MochaActivationSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_activation_success_fragment, root, attachToRoot);
  }
}
