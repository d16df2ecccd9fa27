/*
 * Lets Android data binding turn an inflated home layout into its generated binding class. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local id.
 * The root view's tag is then matched against the layout's expected tag before the binding is
 * built. Layouts this mapper does not hold yield null, and getDependencies names further mappers.
 */
package com.calsara.keyboard.features.mainApp.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.calsara.wrc.keyboard.R;

import homebinding.HomeFragmentBinding2;
import homebinding.HomeNewsItemBinding;
import homebinding.HomeShopItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout this mapper does not handle.
   */
  private static final int LAYOUT_MAINAPPHOMEFRAGMENT = 1;

  private static final int LAYOUT_MAINAPPHOMENEWSITEM = 2;

  private static final int LAYOUT_MAINAPPHOMESHOPITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  // Maps layout resource ids to the local binding ids above.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_fragment, LAYOUT_MAINAPPHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_news_item, LAYOUT_MAINAPPHOMENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_home_shop_item, LAYOUT_MAINAPPHOMESHOPITEM);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    // Each call builds a new list holding new mapper instances; the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_app_home_news_item gives 2 and takes the news-item branch, while
    // any other layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPHOMEFRAGMENT: {
          // Only this exact tag string is accepted. Any other tag means the view and the layout id
          // disagree, and an IllegalArgumentException is raised rather than building a mismatched
          // binding.
          if("layout/main_app_home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPHOMENEWSITEM: {
          if("layout/main_app_home_news_item_0".equals(tag)) {
            return new HomeNewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPHOMESHOPITEM: {
          if("layout/main_app_home_shop_item_0".equals(tag)) {
            return new HomeShopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_home_shop_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderBatch(DataBindingComponent component, View[] views, int layoutId) {
    // No home layout has a batch binding, so this method never returns one. It returns null for a
    // null or empty array, and otherwise only checks that a known layout's first view carries a
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
