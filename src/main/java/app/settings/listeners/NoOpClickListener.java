/*
 * Dialog click handler that does nothing, offered as one shared INSTANCE so buttons that only
 * dismiss need no new object.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.qualeren.keyboard.inputmethod.latin.settings.CorrectionSettingsFragment;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() { }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // value unused
        int requestCode = CorrectionSettingsFragment.REQUEST_CODE;
    }
}
