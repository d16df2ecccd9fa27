/*
 * Maps the main_app_activity layout to its generated binding. getDataBinder turns the layout
 * resource id into a local number through layoutIds, requires the view to carry a tag, and builds
 * a BottomNavBindingImpl only when that tag is exactly "layout/main_app_activity_0". Ids not in
 * the table return null. getDependencies lists six further mappers.
 */
package com.calsara.keyboard.features.mainApp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.BottomNavBindingImpl;

import strings.StringFormatter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The value 1 is only a local number for the switch; numbering starts above 0 because
    // SparseIntArray.get returns 0 for missing keys, which the > 0 test treats as unmapped.
    layoutIds.put(R.layout.main_app_activity, 1);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.stickers.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl());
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
          if ("layout/main_app_activity_0".equals(tag)) {
            return new BottomNavBindingImpl(bindingComponent, view);
          }
          // A mapped layout with any other tag throws here instead of returning null, and the
          // message includes the received tag.
          throw new IllegalArgumentException(StringFormatter.concat("The tag for main_app_activity is invalid. Received: ", tag));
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
    // Batch lookups only check that the first view has a tag, then return null even for the mapped
    // layout.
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
