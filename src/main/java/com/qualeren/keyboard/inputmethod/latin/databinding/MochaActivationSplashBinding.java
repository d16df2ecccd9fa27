/*
 * Declares the splash activation screen's binding, with the root frame, the button, its wrapper,
 * the logo and the privacy policy text as final fields. inflate builds the layout through
 * DataBindingUtil, which returns the binding instance for that layout. That instance's constructor
 * sets the fields once.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MochaActivationSplashBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout rootFrame;

  public final Button button;

  public final LinearLayout buttonWrapper;

  public final ImageView logo;

  public final TextView privacyPolicy;

  static {
    DEFAULT_VALUE = 0;
  }

  public MochaActivationSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, Button button, LinearLayout buttonWrapper, ImageView logo,
      TextView privacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.button = button;
    this.buttonWrapper = buttonWrapper;
    this.logo = logo;
    this.privacyPolicy = privacyPolicy;
  }

  /**
   * root supplies layout params to the inflated view, and with attachToRoot true the view is also
   * added to it.
   */
  public static MochaActivationSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.mocha_activation_splash, root, attachToRoot);
  }
}
