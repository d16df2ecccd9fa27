/*
 * Inflates the settings input row layout and binds its EditText and TextView by ID; bind returns a
 * binding only when both are present and otherwise throws, naming the first one missing.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.calsara.wrc.keyboard.R;

/**
 * Plain view binding for a settings row with a text input; no data variables or rebinding.
 */
public final class MochaSettingsItemInputBinding {
  public final LinearLayout rootView;

  public final EditText inputField;

  public final TextView title;

  public MochaSettingsItemInputBinding(LinearLayout rootView, EditText inputField, TextView title) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaSettingsItemInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.mocha_settings_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaSettingsItemInputBinding bind(View rootView) {
    int id;
    // Views are looked up in order, inputField then title; each failed lookup breaks out of the
    // block with id left at the ID that failed.
    missingId: {
      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new MochaSettingsItemInputBinding((LinearLayout) rootView, inputField, title);
    }
    // getResourceName turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
