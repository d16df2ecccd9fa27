/*
 * Builds radio buttons for choice dialogs.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Utility class for Dialog.
 */
public final class DialogUtils {

    /**
     * The button fills its parent's width and wraps its height, with a 10-pixel margin on each
     * side. These RadioGroup layout params only take effect once the caller adds the button to a
     * RadioGroup.
     */
    public static RadioButton createRadioButton(final Context context,
            final CharSequence title, final View.OnClickListener listener) {
        final RadioButton button = new RadioButton(context);
        button.setText(title);
        button.setOnClickListener(listener);
        final RadioGroup.LayoutParams layoutParams =
                new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        button.setLayoutParams(layoutParams);
        return button;
    }
}
