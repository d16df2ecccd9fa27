/*
 * Dialog button handler that asks the fragment's permission launcher for READ_CONTACTS, whichever
 * button or dialog triggered it.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.qualeren.keyboard.inputmethod.latin.settings.CorrectionSettingsFragment;

public final class ContactsPermissionListener implements DialogInterface.OnClickListener {
    public final CorrectionSettingsFragment fragment;

    public ContactsPermissionListener(CorrectionSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The null second argument passes no launch options.
        fragment.permissionLauncher.launch("android.permission.READ_CONTACTS", null);
    }
}
