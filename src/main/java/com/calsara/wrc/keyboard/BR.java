package com.calsara.wrc.keyboard;

/**
 * Ids of the bindable properties, as the data-binding compiler generates them. The values are the
 * ones the generated bindings in the tree test for: StickerPackItemBinding observes icon as 2,
 * position as 3, updateProgress as 4 and installProgress as 5, and
 * MochaSettingsThemesItemThemeBindingImpl observes a theme item's available as 15.
 */
public class BR {
  public static final int _all = 0;

  public static final int available = 15;

  public static final int icon = 2;

  public static final int installProgress = 5;

  public static final int position = 3;

  public static final int updateProgress = 4;
}
