/*
 * Declares a data binding holding a single ImageView from its layout. inflate builds it through
 * DataBindingUtil without a parent, so attaching it is left to the caller.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MochaVibesFullScreenPreviewBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	/**
	 * Receives the view that the subclass registers under R.id.vibe in slot 1.
	 */
	public final ImageView vibeImage;

	public MochaVibesFullScreenPreviewBinding(Object obj, View view, int i, ImageView imageView) {
		super(obj, view, i);
		this.vibeImage = imageView;
	}

	public static MochaVibesFullScreenPreviewBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_full_screen_preview, null, false);
	}
}
