/*
 * Top-level data-binding mapper that registers no layouts of its own; getDependencies lists nine
 * per-module mappers that hold the actual layout-to-binding mappings. Both lookup methods read the
 * empty layoutIds table, so they return null for every layout id. The tag check would only run for
 * a layout id mapped to a positive value.
 */
package com.calsara.keyboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 0 and nothing is ever put into it, so get returns SparseIntArray's default of 0 for
   * every id.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> getDependencies() {
    // Initial capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.home.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.stickers.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.themes.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.miviLor.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.themesButton.DataBinderMapperImpl());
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
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderBatch(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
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
