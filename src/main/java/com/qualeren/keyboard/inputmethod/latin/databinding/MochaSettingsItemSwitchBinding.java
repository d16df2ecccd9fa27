/*
 * Wraps a settings switch row in a plain view binding. inflate builds the row and finds the
 * subtitle, switch and title by id. It returns them in one object or throws an exception naming
 * the first id it could not find. The switch is exposed twice, as switch1 and settingSwitch, and
 * both point at the same view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsara.wrc.keyboard.R;

import androidx.viewbinding.ViewBindings;

public final class MochaSettingsItemSwitchBinding {
  public final ConstraintLayout rootView;

  public final TextView summary;

  public final SwitchCompat switch1;

  /**
   * The same switch as switch1, under the name the activation click handler uses.
   */
  public final SwitchCompat settingSwitch;

  public final TextView title;

  public MochaSettingsItemSwitchBinding(ConstraintLayout rootView,
      TextView subtitle, SwitchCompat switchItem, TextView title) {
    this.rootView = rootView;
    // The subtitle view is exposed under the name summary.
    this.summary = subtitle;
    this.switch1 = switchItem;
    // Holds the same reference as switch1, so changes made through either name affect one view.
    this.settingSwitch = switchItem;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MochaSettingsItemSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row takes layout params from parent but is added only
    // when asked. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.mocha_settings_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // After each assignment, id holds the id just looked up, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchItem;
      SwitchCompat switchItem = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchItem == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new MochaSettingsItemSwitchBinding((ConstraintLayout) root, subtitle, switchItem,
          title);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
