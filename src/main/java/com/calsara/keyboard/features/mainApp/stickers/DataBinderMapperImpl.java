/*
 * Maps the four sticker-screen layouts to their generated binding classes for Android data
 * binding. getDataBinder converts a layout resource id to a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's expected
 * tag string and only then constructs the binding. Layout ids outside the table give null.
 */
package com.calsara.keyboard.features.mainApp.stickers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.calsara.wrc.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import stickerbinding.StickerBinding;
import stickerbinding.StickerPackItemBinding;
import stickerbinding.StickerPackScreenBinding;
import stickerbinding.StickersMainListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids 1 to 4 are local to this class and only key the switch below; 0 is left free because
   * SparseIntArray.get answers 0 for a layout id it does not hold.
   */
  private static final int LAYOUT_MAINAPPSTICKERSMAINLIST = 1;

  private static final int LAYOUT_MAINAPPSTICKERSPACKITEM = 2;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKER = 3;

  private static final int LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN = 4;

  /**
   * Public and static, filled once in the static block; the initial capacity of 4 equals the
   * number of entries put there.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  // Maps layout resource ids to the local binding ids above.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_main_list, LAYOUT_MAINAPPSTICKERSMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_pack_item, LAYOUT_MAINAPPSTICKERSPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_sticker, LAYOUT_MAINAPPSTICKERSSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_stickers_stickerpack_screen, LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    // The list has three entries, the same three mappers the home and themes mappers return,
    // freshly constructed on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.main_app_stickers_sticker maps to 3, so a view tagged with the sticker tag
    // string gets a StickerBinding. A layout id absent from the table maps to 0 and skips straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws a RuntimeException before the switch, so even a known layout fails fast
      // when its view carries no binding tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPSTICKERSMAINLIST: {
          if("layout/main_app_stickers_main_list_0".equals(tag)) {
            return new StickersMainListBinding(component, view);
          }
          // Reached when the layout is known but the tag names something else, for instance a view
          // from a different layout passed with this layout's id.
          throw new IllegalArgumentException("The tag for main_app_stickers_main_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSPACKITEM: {
          if("layout/main_app_stickers_pack_item_0".equals(tag)) {
            return new StickerPackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKER: {
          if("layout/main_app_stickers_sticker_0".equals(tag)) {
            return new StickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPSTICKERSSTICKERPACKSCREEN: {
          if("layout/main_app_stickers_stickerpack_screen_0".equals(tag)) {
            return new StickerPackScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_stickers_stickerpack_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderBatch(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for null or empty input and also for every known layout, since no sticker
    // layout has a batch binding. The only other outcome is the exception when the first view has
    // no tag.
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
