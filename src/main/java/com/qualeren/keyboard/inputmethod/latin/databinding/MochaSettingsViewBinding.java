/*
 * Wraps a settings layout whose root is a ConstraintLayout. inflate creates the view tree, and
 * bind looks up the required children by id and throws if one is absent. Only the root and the
 * ExpandableRecyclerView are kept as fields; the AbcBarView lookup acts as a presence check.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calsara.wrc.keyboard.R;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

public final class MochaSettingsViewBinding {
	public final ConstraintLayout rootLayout;
	public final ExpandableRecyclerView settingsRecyclerView;

	public MochaSettingsViewBinding(ConstraintLayout rootView, AbcBarView abcBar, ExpandableRecyclerView expandableList) {
		this.rootLayout = rootView;
		this.settingsRecyclerView = expandableList;
	}

	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	public static MochaSettingsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflates with attach set to false and adds the view afterwards, so bind always receives
		// the layout's own root. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.mocha_settings_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static MochaSettingsViewBinding bind(View rootView) {
		int id;
		// Each lookup stores its id first, so a break leaves id naming the first missing view. For
		// example, a layout without abcBar produces a message ending in that id's resource name.
		missingId: {
			id = R.id.abcBar;
			AbcBarView abcBar = ViewBindings.findChildViewById(rootView, id);
			if (abcBar == null) {
				break missingId;
			}

			id = R.id.expandableList;
			ExpandableRecyclerView expandableList = ViewBindings.findChildViewById(rootView, id);
			if (expandableList == null) {
				break missingId;
			}

			return new MochaSettingsViewBinding((ConstraintLayout) rootView, abcBar, expandableList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
