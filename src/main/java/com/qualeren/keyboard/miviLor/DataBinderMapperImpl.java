/*
 * Turns a layout resource id plus its inflated root view into the matching generated
 * ViewDataBinding for five social hub layouts. The resource id is first translated through
 * layoutIdMap into a small local code. b then switches on that code and builds the binding only
 * when the root view's tag names the expected layout with a _0 suffix. a supplies two further
 * mapper instances, and c handles the multi-root form.
 */
package com.qualeren.keyboard.miviLor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import app.bindings.MiviLorItemBindingImpl;
import app.bindings.MiviLorInfoItemBindingImpl;
import app.bindings.MiviLorCardBindingImpl;
import app.bindings.VideoItemBindingImpl;
import app.bindings.ThemeSettingsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import t0.b_2;
import t0.c_2;

public class DataBinderMapperImpl extends b_2 {

  /**
   * Local codes start at 1 so they never collide with 0, which SparseIntArray.get returns for an
   * unmapped key and which b and c treat as an unknown layout.
   */
  private static final int LAYOUT_MOCHASOCIALHUBCONTENT = 1;

  private static final int LAYOUT_MOCHASOCIALHUBFILTERITEM = 2;

  private static final int LAYOUT_MOCHASOCIALHUBINFOITEM = 3;

  private static final int LAYOUT_MOCHASOCIALHUBLISTITEM = 4;

  private static final int LAYOUT_MOCHASOCIALHUBPLAYBACK = 5;

  /**
   * Filled once in the static block below; keys are R.layout ids and values are the codes 1 to 5.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(R.layout.mocha_social_hub_content, LAYOUT_MOCHASOCIALHUBCONTENT);
    layoutIdMap.put(R.layout.mocha_social_hub_filter_item, LAYOUT_MOCHASOCIALHUBFILTERITEM);
    layoutIdMap.put(R.layout.mocha_social_hub_info_item, LAYOUT_MOCHASOCIALHUBINFOITEM);
    layoutIdMap.put(R.layout.mocha_social_hub_list_item, LAYOUT_MOCHASOCIALHUBLISTITEM);
    layoutIdMap.put(R.layout.mocha_social_hub_playback, LAYOUT_MOCHASOCIALHUBPLAYBACK);
  }

  @Override
  public List<b_2> a() {
    // A fresh list holding two new mapper instances is built on every call.
    ArrayList<b_2> result = new ArrayList<b_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c_2 component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero means the layout is not one of the five, so control falls through to return null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.mocha_social_hub_filter_item maps to 2, and a root tag of
      // "layout/mocha_social_hub_filter_item_0" yields a MiviLorItemBindingImpl; any other
      // non-null tag throws IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_MOCHASOCIALHUBCONTENT: {
          if("layout/mocha_social_hub_content_0".equals(tag)) {
            return new ThemeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_social_hub_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASOCIALHUBFILTERITEM: {
          if("layout/mocha_social_hub_filter_item_0".equals(tag)) {
            return new MiviLorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_social_hub_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASOCIALHUBINFOITEM: {
          if("layout/mocha_social_hub_info_item_0".equals(tag)) {
            return new MiviLorInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_social_hub_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASOCIALHUBLISTITEM: {
          if("layout/mocha_social_hub_list_item_0".equals(tag)) {
            return new MiviLorCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_social_hub_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASOCIALHUBPLAYBACK: {
          if("layout/mocha_social_hub_playback_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_social_hub_playback is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(c_2 component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below never indexes out of
    // bounds; a known layout still ends with null once its first view's tag is non-null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
