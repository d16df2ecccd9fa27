/*
 * Inflates the settings header layout and binds its one text view; bind looks the view up under
 * R.id.header, stores it in the title field, and throws when the layout lacks it.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.calsara.wrc.keyboard.R;

/**
 * Plain view binding for a settings section header; no data variables or rebinding.
 */
public final class MochaSettingsItemHeaderBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public MochaSettingsItemHeaderBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MochaSettingsItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind run the same way whether or not the
    // view joins parent.
    View root = inflater.inflate(R.layout.mocha_settings_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaSettingsItemHeaderBinding bind(View rootView) {
    int id;
    // Leaving the labeled block with break skips the return, so only a missing view reaches the
    // exception below.
    missingId: {
      id = R.id.header;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MochaSettingsItemHeaderBinding((FrameLayout) rootView, title);
    }
    // id still holds the ID that was not found, so the message gives its resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
