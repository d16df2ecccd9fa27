/*
 * Turns a layout resource id into a generated view binding in two steps. The static layoutIdMap
 * turns the resource id into a small local number. b switches on that number, checks the root
 * view's tag against the expected layout path, and only then builds the binding. a lists one
 * further mapper, the base adapters one from the data binding library. A known layout with a wrong
 * or missing tag throws instead of returning null, so binding the wrong view fails at once.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;
import com.calsara.wrc.keyboard.databinding.MochaActivationActivityBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationAddKeyboardFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationBenefitsFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSplashBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSuccessFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSwitchKeyboardFragmentBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesItemThemeBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesPickerBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesLandSearchBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBindingImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBindingLandImpl;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBindingImpl;

import java.util.ArrayList;
import java.util.List;

import t0.b_2;
import t0.c_2;

/**
 * Maps the keyboard module's data-binding layouts (activation, settings themes, toolbar, vibes) to the
 * bindings generated for them; a layout id not in the map yields null from b and c.
 */
public class DataBinderMapperImpl extends b_2 {
  /**
   * Each constant is one layout's local number. The values must stay distinct and above 0 (see
   * layoutIdMap) and must match the case labels in b.
   */
  private static final int LAYOUT_MOCHAACTIVATIONACTIVITY = 1;

  private static final int LAYOUT_MOCHAACTIVATIONADDKEYBOARDFRAGMENT = 2;

  private static final int LAYOUT_MOCHAACTIVATIONBENEFITSFRAGMENT = 3;

  private static final int LAYOUT_MOCHAACTIVATIONSPLASH = 4;

  private static final int LAYOUT_MOCHAACTIVATIONSUCCESSFRAGMENT = 5;

  private static final int LAYOUT_MOCHAACTIVATIONSWITCHKEYBOARDFRAGMENT = 6;

  private static final int LAYOUT_MOCHASETTINGSTHEMES = 7;

  private static final int LAYOUT_MOCHASETTINGSTHEMESITEMTHEME = 8;

  private static final int LAYOUT_MOCHASETTINGSTHEMESPICKER = 9;

  private static final int LAYOUT_MOCHATOOLBARBUTTONEXPAND = 10;

  private static final int LAYOUT_MOCHAVIBESBOTTOMNAVIGATION = 11;

  private static final int LAYOUT_MOCHAVIBESEMOJISECTION = 12;

  private static final int LAYOUT_MOCHAVIBESEMOJISBOTTOMNAVIGATION = 13;

  private static final int LAYOUT_MOCHAVIBESFULLSCREENPREVIEW = 14;

  private static final int LAYOUT_MOCHAVIBESLANDSEARCH = 15;

  private static final int LAYOUT_MOCHAVIBESRECENTSECTION = 16;

  private static final int LAYOUT_MOCHAVIBESSCREEN = 17;

  private static final int LAYOUT_MOCHAVIBESSECTION = 18;

  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean "not
   * our layout".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

  static {
    // The keys are the layouts' resource ids: 18 entries, matching the capacity above, one per
    // constant.
    layoutIdMap.put(R.layout.mocha_activation_activity, LAYOUT_MOCHAACTIVATIONACTIVITY);
    layoutIdMap.put(R.layout.mocha_activation_add_keyboard_fragment, LAYOUT_MOCHAACTIVATIONADDKEYBOARDFRAGMENT);
    layoutIdMap.put(R.layout.mocha_activation_benefits_fragment, LAYOUT_MOCHAACTIVATIONBENEFITSFRAGMENT);
    layoutIdMap.put(R.layout.mocha_activation_splash, LAYOUT_MOCHAACTIVATIONSPLASH);
    layoutIdMap.put(R.layout.mocha_activation_success_fragment, LAYOUT_MOCHAACTIVATIONSUCCESSFRAGMENT);
    layoutIdMap.put(R.layout.mocha_activation_switch_keyboard_fragment, LAYOUT_MOCHAACTIVATIONSWITCHKEYBOARDFRAGMENT);
    layoutIdMap.put(R.layout.mocha_settings_themes, LAYOUT_MOCHASETTINGSTHEMES);
    layoutIdMap.put(R.layout.mocha_settings_themes_item_theme, LAYOUT_MOCHASETTINGSTHEMESITEMTHEME);
    layoutIdMap.put(R.layout.mocha_settings_themes_picker, LAYOUT_MOCHASETTINGSTHEMESPICKER);
    layoutIdMap.put(R.layout.mocha_toolbar_button_expand, LAYOUT_MOCHATOOLBARBUTTONEXPAND);
    layoutIdMap.put(R.layout.mocha_vibes_bottom_navigation, LAYOUT_MOCHAVIBESBOTTOMNAVIGATION);
    layoutIdMap.put(R.layout.mocha_vibes_emoji_section, LAYOUT_MOCHAVIBESEMOJISECTION);
    layoutIdMap.put(R.layout.mocha_vibes_emojis_bottom_navigation, LAYOUT_MOCHAVIBESEMOJISBOTTOMNAVIGATION);
    layoutIdMap.put(R.layout.mocha_vibes_full_screen_preview, LAYOUT_MOCHAVIBESFULLSCREENPREVIEW);
    layoutIdMap.put(R.layout.mocha_vibes_land_search, LAYOUT_MOCHAVIBESLANDSEARCH);
    layoutIdMap.put(R.layout.mocha_vibes_recent_section, LAYOUT_MOCHAVIBESRECENTSECTION);
    layoutIdMap.put(R.layout.mocha_vibes_screen, LAYOUT_MOCHAVIBESSCREEN);
    layoutIdMap.put(R.layout.mocha_vibes_section, LAYOUT_MOCHAVIBESSECTION);
  }

  /**
   * The list holds one mapper.
   */
  @Override
  public List<b_2> a() {
    ArrayList<b_2> result = new ArrayList<b_2>(1);
    // The full name is needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds one root view: returns null for a layout this map does not know, and otherwise returns a
   * binding or throws.
   */
  @Override
  public ViewDataBinding b(c_2 component, View view, int layoutId) {
    // An unknown resource id gets 0 from the map, so the switch is skipped and null is returned.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag holds the layout folder and name with a suffix; it is how the right binding
      // class is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so any of the 18 known layouts whose root has no tag fails
        // here.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag strings; any other tag throws
      // IllegalArgumentException that names the layout and the tag received.
      switch(localizedLayoutId) {
        // Layouts 1 to 6 accept only the tag from the default layout folder, so a variant in
        // another folder would throw.
        case  LAYOUT_MOCHAACTIVATIONACTIVITY: {
          if("layout/mocha_activation_activity_0".equals(tag)) {
            return new MochaActivationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAACTIVATIONADDKEYBOARDFRAGMENT: {
          if("layout/mocha_activation_add_keyboard_fragment_0".equals(tag)) {
            return new MochaActivationAddKeyboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_add_keyboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAACTIVATIONBENEFITSFRAGMENT: {
          if("layout/mocha_activation_benefits_fragment_0".equals(tag)) {
            return new MochaActivationBenefitsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_benefits_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAACTIVATIONSPLASH: {
          if("layout/mocha_activation_splash_0".equals(tag)) {
            return new MochaActivationSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAACTIVATIONSUCCESSFRAGMENT: {
          if("layout/mocha_activation_success_fragment_0".equals(tag)) {
            return new MochaActivationSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_success_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAACTIVATIONSWITCHKEYBOARDFRAGMENT: {
          if("layout/mocha_activation_switch_keyboard_fragment_0".equals(tag)) {
            return new MochaActivationSwitchKeyboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_activation_switch_keyboard_fragment is invalid. Received: " + tag);
        }
        // Layouts 7 to 9 follow the same rule: one tag each.
        case  LAYOUT_MOCHASETTINGSTHEMES: {
          if("layout/mocha_settings_themes_0".equals(tag)) {
            return new MochaSettingsThemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_settings_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASETTINGSTHEMESITEMTHEME: {
          if("layout/mocha_settings_themes_item_theme_0".equals(tag)) {
            return new MochaSettingsThemesItemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_settings_themes_item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHASETTINGSTHEMESPICKER: {
          if("layout/mocha_settings_themes_picker_0".equals(tag)) {
            return new MochaSettingsThemesPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_settings_themes_picker is invalid. Received: " + tag);
        }
        // Layout 10 follows the same rule: one tag.
        case  LAYOUT_MOCHATOOLBARBUTTONEXPAND: {
          if("layout/mocha_toolbar_button_expand_0".equals(tag)) {
            return new MochaToolbarButtonExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_toolbar_button_expand is invalid. Received: " + tag);
        }
        // Layouts 11 to 18 also take one tag each, except 17, which also accepts its landscape
        // tag.
        case  LAYOUT_MOCHAVIBESBOTTOMNAVIGATION: {
          if("layout/mocha_vibes_bottom_navigation_0".equals(tag)) {
            return new MochaVibesBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESEMOJISECTION: {
          if("layout/mocha_vibes_emoji_section_0".equals(tag)) {
            return new MochaVibesEmojiSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_emoji_section is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESEMOJISBOTTOMNAVIGATION: {
          if("layout/mocha_vibes_emojis_bottom_navigation_0".equals(tag)) {
            return new MochaVibesEmojisBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_emojis_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESFULLSCREENPREVIEW: {
          if("layout/mocha_vibes_full_screen_preview_0".equals(tag)) {
            return new MochaVibesFullScreenPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_full_screen_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESLANDSEARCH: {
          if("layout/mocha_vibes_land_search_0".equals(tag)) {
            return new MochaVibesLandSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_land_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESRECENTSECTION: {
          if("layout/mocha_vibes_recent_section_0".equals(tag)) {
            return new MochaVibesRecentSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_recent_section is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESSCREEN: {
          // The default tag is checked first; both tags point to the same local number 17.
          if("layout/mocha_vibes_screen_0".equals(tag)) {
            return new MochaVibesScreenBindingImpl(component, view);
          }
          // The landscape variant of the layout has its own binding.
          if("layout-land/mocha_vibes_screen_0".equals(tag)) {
            return new MochaVibesScreenBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCHAVIBESSECTION: {
          if("layout/mocha_vibes_section_0".equals(tag)) {
            return new MochaVibesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocha_vibes_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id missing from layoutIdMap, since every known id returns a
    // binding or throws.
    return null;
  }

  /**
   * The form for several root views.
   */
  @Override
  public ViewDataBinding c(c_2 component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // No layout here binds from several roots, so after the tag check this always returns null.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag throws here, as in b.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
