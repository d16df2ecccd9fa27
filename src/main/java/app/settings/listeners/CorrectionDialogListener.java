/*
 * One dialog click handler shared by two dialogs and chosen by kind: 0 unticks the fragment's
 * permission switch, and any other value opens this app's page in system settings.
 */
package app.settings.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.qualeren.keyboard.inputmethod.latin.settings.CorrectionSettingsFragment;

import java.util.Objects;

public final class CorrectionDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 resets the switch; every other value, negatives included, takes the settings branch.
     */
    public final int kind;
    public final CorrectionSettingsFragment fragment;

    public CorrectionDialogListener(CorrectionSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                fragment.permissionSwitch.setChecked(false);

                break;
            }
            default: {
                // value unused
                int requestCode = CorrectionSettingsFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                // Opens the system settings page of this app
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI names the app to show, e.g. a package name com.example gives
                // package:com.example.
                intent.setData(Uri.parse("package:".concat(fragment.requireContext().getPackageName())));
                fragment.startActivity(intent);

                break;
            }
        }
    }
}
