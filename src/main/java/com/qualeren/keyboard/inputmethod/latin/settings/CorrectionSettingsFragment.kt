package com.qualeren.keyboard.inputmethod.latin.settings

import android.Manifest
import android.app.AlertDialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.preference.TwoStatePreference
import app.callbacks.CallbackDispatcher
import app.keyboard.support.PreferencesHelper
import app.settings.listeners.ContactsPermissionListener
import app.settings.listeners.CorrectionDialogListener
import com.calsara.wrc.keyboard.R

/**
 * Text correction settings: personal dictionary, offensive words, auto-correction, suggestions,
 * personalised and contacts dictionaries. Turning the contacts dictionary on asks for
 * READ_CONTACTS (after explaining why when the system says so); the answer comes back through
 * CallbackDispatcher.
 */
class CorrectionSettingsFragment : SubScreenFragment(), Titled {
    lateinit var contactsPreference: TwoStatePreference

    /** The same switch, as the dialog buttons reach it. */
    lateinit var permissionSwitch: TwoStatePreference

    /** Set when the last refusal came without a rationale to show, i.e. the user blocked asking. */
    @JvmField
    var deniedPermanently = false

    private val permissionResults = CallbackDispatcher(this)

    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            permissionResults.onPermissionResult(granted)
        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = PreferencesHelper.getPreferencesName()
        addPreferencesFromResource(R.xml.mocha_prefs_screen_correction)
        contactsPreference = findPreference("pref_key_use_contacts_dict")!!
        permissionSwitch = contactsPreference
        contactsPreference.setOnPreferenceChangeListener { _, checked ->
            if (checked == true && !hasContactsPermission()) askForContactsPermission()
            true
        }
    }

    private fun hasContactsPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    private fun askForContactsPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.mocha_important_notice_contact_permission)
                .setNegativeButton(R.string.mocha_cancel, CorrectionDialogListener(this, 0))
                .setPositiveButton(android.R.string.ok, ContactsPermissionListener(this))
                .show()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    override fun getTitle(): String = resources.getString(R.string.mocha_settings_screen_correction)

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) = Unit

    companion object {
        const val REQUEST_CODE = 1
    }
}
