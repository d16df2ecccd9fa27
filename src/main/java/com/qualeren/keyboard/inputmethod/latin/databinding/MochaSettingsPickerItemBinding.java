/*
 * Inflates the settings picker row layout and binds its two text views, the row title and the
 * picked value; bind throws, naming the first missing one, when either ID is absent.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.calsara.wrc.keyboard.R;

/**
 * Plain view binding for a settings row that shows the picked value; no data variables or rebinding.
 */
public final class MochaSettingsPickerItemBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final TextView value;

  public MochaSettingsPickerItemBinding(LinearLayout rootView, TextView title, TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaSettingsPickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, so bind sees the same
    // root in both cases.
    View root = inflater.inflate(R.layout.mocha_settings_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaSettingsPickerItemBinding bind(View rootView) {
    int id;
    missingId: {
      // title is checked before value, so when both are missing the error names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to LinearLayout.
      return new MochaSettingsPickerItemBinding((LinearLayout) rootView, title, value);
    }
    // The ID left in id by the failed lookup becomes a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
