/*
 * Turns a layout id plus its root view into one of three generated ViewDataBinding classes for the
 * themes button layouts. layoutIdMap converts the resource id to a code from 1 to 3. b switches on
 * that code and accepts the view only if its tag equals the layout path with a _0 suffix. c
 * performs only the null-tag check for multi-root input, and a hands back two further mapper
 * instances.
 */
package com.qualeren.keyboard.themesButton;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import ne.ThemeItemDownloadBinding;
import ne.MessagePanelBinding;
import ne.ThemePickerBindingImpl;

import t0.b_2;
import t0.c_2;

public class DataBinderMapperImpl extends b_2 {
  private static final int LAYOUT_MOCHATHEMESBUTTONITEM = 1;

  private static final int LAYOUT_MOCHATHEMESBUTTONLIST = 2;

  private static final int LAYOUT_MOCHATHEMESBUTTONPICKER = 3;

  /**
   * Values 1 to 3 stay above zero because get returns 0 for ids not put in the static block, which
   * both b and c read as not handled.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.mocha_themes_button_item, LAYOUT_MOCHATHEMESBUTTONITEM);
    layoutIdMap.put(R.layout.mocha_themes_button_list, LAYOUT_MOCHATHEMESBUTTONLIST);
    layoutIdMap.put(R.layout.mocha_themes_button_picker, LAYOUT_MOCHATHEMESBUTTONPICKER);
  }

  @Override
  public List<b_2> a() {
    ArrayList<b_2> result = new ArrayList<b_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c_2 component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.mocha_themes_button_picker maps to 3, and the tag
      // "layout/mocha_themes_button_picker_0" builds a ThemePickerBindingImpl; a null tag has
      // already thrown above.
      switch(localizedLayoutId) {
        case  LAYOUT_MOCHATHEMESBUTTONITEM: {
          if("layout/mocha_themes_button_item_0".equals(tag)) {
            return new ThemeItemDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_themes_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHATHEMESBUTTONLIST: {
          if("layout/mocha_themes_button_list_0".equals(tag)) {
            return new MessagePanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_themes_button_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHATHEMESBUTTONPICKER: {
          if("layout/mocha_themes_button_picker_0".equals(tag)) {
            return new ThemePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_themes_button_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside layoutIdMap, since every mapped code either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding c(c_2 component, View[] views, int layoutId) {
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
