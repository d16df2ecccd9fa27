/*
 * Fills the base dictionary's in-memory word map from the display names of the device contacts,
 * each word at one fixed frequency, when open is called. getDictionary ignores its file, prefix
 * and account arguments and builds a new dictionary for the locale.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;

import java.io.File;
import java.util.Locale;

/**
 * The words of the contacts' names, so that names are suggested and not corrected. Created only
 * when the setting is on and READ_CONTACTS is granted.
 */
public class ContactsBinaryDictionary extends ExpandableBinaryDictionary {
    /**
     * Every contact word gets this same frequency.
     */
    private static final int FREQUENCY_FOR_CONTACTS = 40;

    public ContactsBinaryDictionary(final Context context, final Locale locale) {
        super(context, "ContactsBinaryDictionary." + locale, locale, "contacts", null);
    }

    @ExternallyReferenced
    public static ContactsBinaryDictionary getDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix, final String account) {
        return new ContactsBinaryDictionary(context, locale);
    }

    @Override
    public void open() {
        final String[] projection = {ContactsContract.Contacts.DISPLAY_NAME};
        try (Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) return;
            // The write lock is held while the map is filled, so readers never see a half-loaded
            // list; finally releases it even if reading the cursor throws.
            rwLock.writeLock().lock();
            try {
                while (cursor.moveToNext()) {
                    final String name = cursor.getString(0);
                    if (name == null) continue;
                    // Names are split on runs of whitespace. One-letter words such as initials are
                    // skipped. A word found in several names is stored again with the same
                    // frequency.
                    for (final String word : name.split("\\s+")) {
                        if (word.length() > 1) unigrams.put(word, FREQUENCY_FOR_CONTACTS);
                    }
                }
            } finally {
                rwLock.writeLock().unlock();
            }
        }
    }
}
