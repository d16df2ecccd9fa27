/*
 * Exposes the benefits screen's button, image pager and slide indicator as final fields of a data
 * binding, which the Impl subclass supplies once through the constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager;

public abstract class MochaActivationBenefitsFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button button;

  public final InfiniteViewPager imagePager;

  public final SliderIndicatorView slidesIndicator;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each view parameter has its own type, so passing the views in the wrong order fails to compile
   * rather than binding the wrong view.
   */
  public MochaActivationBenefitsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, InfiniteViewPager imagePager,
      SliderIndicatorView slidesIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imagePager = imagePager;
    this.slidesIndicator = slidesIndicator;
  }
}
