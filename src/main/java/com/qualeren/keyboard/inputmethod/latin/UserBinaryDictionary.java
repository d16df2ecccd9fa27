/*
 * Fills the unigram store inherited from ExpandableBinaryDictionary from the Android
 * UserDictionary content provider when open runs; the constructor and getDictionary only build the
 * instance, so nothing is loaded before open is called.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.database.Cursor;
import android.provider.UserDictionary;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;

import java.io.File;
import java.util.Locale;

/**
 * The words of the system's personal dictionary (Settings, "Personal dictionary") for this
 * locale, its language, or all locales.
 */
public class UserBinaryDictionary extends ExpandableBinaryDictionary {

    public UserBinaryDictionary(final Context context, final Locale locale) {
        super(context, "UserBinaryDictionary." + locale, locale, "user", null);
    }

    @ExternallyReferenced
    public static UserBinaryDictionary getDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix, final String account) {
        return new UserBinaryDictionary(context, locale);
    }

    @Override
    public void open() {
        final String[] projection = {UserDictionary.Words.WORD, UserDictionary.Words.FREQUENCY};
        // Matches rows with no locale, with the full locale string such as en_US, or with the bare
        // language such as en; the two placeholders take args in that order.
        final String selection = UserDictionary.Words.LOCALE + " IS NULL OR "
                + UserDictionary.Words.LOCALE + "=? OR " + UserDictionary.Words.LOCALE + "=?";
        final String[] args = {locale.toString(), locale.getLanguage()};
        // The query answers null when no personal dictionary provider is present.
        try (Cursor cursor = mContext.getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                projection, selection, args, null)) {
            // try-with-resources accepts a null resource and skips closing it, so this return
            // leaves nothing to close.
            if (cursor == null) return;
            // The whole loop runs under the inherited write lock, released in finally even when
            // reading a row throws.
            rwLock.writeLock().lock();
            try {
                while (cursor.moveToNext()) {
                    // Frequencies below 1 are raised to 1, so a stored 0 or -5 is kept as 1.
                    unigrams.put(cursor.getString(0), Math.max(cursor.getInt(1), 1));
                }
            } finally {
                rwLock.writeLock().unlock();
            }
        }
    }
}
