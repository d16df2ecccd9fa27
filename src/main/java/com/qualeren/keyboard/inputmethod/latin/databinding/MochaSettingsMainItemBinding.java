/*
 * Binds an already inflated main settings row. bind finds the chevron, icon and label views under
 * the given root and returns them together, or throws an exception naming the first id it could
 * not find.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calsara.wrc.keyboard.R;

public final class MochaSettingsMainItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView chevron;

  public final ImageView icon;

  /**
   * Holds the view found by the label id.
   */
  public final TextView title;

  public MochaSettingsMainItemBinding(ConstraintLayout rootView,
      ImageView chevron, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed. Each lookup uses
   * ViewBindings.findChildViewById, and a null result leaves the block with id set to the missing
   * view's id.
   */
  public static MochaSettingsMainItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MochaSettingsMainItemBinding((ConstraintLayout) rootView, chevron, icon, title);
    }
    // For example, if the icon is absent, id is R.id.icon when the block is left, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
