/*
 * Maps two layouts, main_app_core_error_full_screen and main_app_core_tabs, to their generated
 * binding classes. The layout resource id becomes a local number, 1 or 2, through layoutIds. The
 * view's tag must then equal "layout/" plus the layout name plus "_0", and the matching
 * ItemBinding or TabsBinding is built over the view. Unmapped ids return null, a missing tag
 * throws RuntimeException, and a wrong tag throws IllegalArgumentException.
 */
package com.calsara.keyboard.features.mainApp.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemBinding;
import app.binding.TabsBinding;

import strings.StringFormatter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Local numbers start at 1 so that the 0 returned by SparseIntArray.get for an unknown id
    // means the layout is not handled here.
    layoutIds.put(R.layout.main_app_core_error_full_screen, 1);
    layoutIds.put(R.layout.main_app_core_tabs, 2);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/main_app_core_error_full_screen_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          // For example, a view tagged "layout/main_app_core_tabs_0" that is looked up under the
          // error screen's id lands here.
          throw new IllegalArgumentException(StringFormatter.concat("The tag for main_app_core_error_full_screen is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/main_app_core_tabs_0".equals(tag)) {
            return new TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringFormatter.concat("The tag for main_app_core_tabs is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderBatch(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For both mapped layouts, the batch path only checks that views[0] has a tag and never builds
    // a binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
