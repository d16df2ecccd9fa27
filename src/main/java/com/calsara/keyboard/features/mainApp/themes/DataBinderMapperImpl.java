/*
 * Connects the three wallpaper-related layout resources to their generated binding classes. Each
 * request goes from layout id to local id through the static lookup table, then through a tag
 * check on the root view, and only then to a binding constructor. A layout id outside the table
 * returns null.
 */
package com.calsara.keyboard.features.mainApp.themes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.calsara.wrc.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import themebinding.WallpaperFragmentBinding;
import themebinding.WallpaperSetDialogBinding;
import themebinding.WallpapersFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids follow the order of the put calls below; changing one means changing both the table
   * entry and the matching switch case.
   */
  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT = 1;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG = 2;

  private static final int LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  // Maps layout resource ids to the local binding ids above.
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpaper_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpaper_set_dialog, LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG);
    // The local ids are positive, so the lookup's default of 0 marks an unknown layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_app_themes_wallpapers_fragment, LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> getDependencies() {
    // The list keeps insertion order: the base adapters mapper first, then the core mapper, then
    // the latin input method mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calsara.keyboard.features.mainApp.core.DataBinderMapperImpl());
    result.add(new com.qualeren.keyboard.inputmethod.latin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Tracing R.layout.main_app_themes_wallpaper_set_dialog: the table gives 2, the tag must equal
    // the set-dialog tag string, and a WallpaperSetDialogBinding is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINAPPTHEMESWALLPAPERFRAGMENT: {
          if("layout/main_app_themes_wallpaper_fragment_0".equals(tag)) {
            return new WallpaperFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_themes_wallpaper_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSETDIALOG: {
          if("layout/main_app_themes_wallpaper_set_dialog_0".equals(tag)) {
            return new WallpaperSetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_app_themes_wallpaper_set_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINAPPTHEMESWALLPAPERSFRAGMENT: {
          if("layout/main_app_themes_wallpapers_fragment_0".equals(tag)) {
            return new WallpapersFragmentBinding(component, view);
          }
          // The message includes the received tag to show which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for main_app_themes_wallpapers_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderBatch(DataBindingComponent component, View[] views, int layoutId) {
    // With no batch bindings for these layouts, every path that does not throw returns null.
    // views[0] is read only after the empty-array check, which keeps the index in bounds.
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
