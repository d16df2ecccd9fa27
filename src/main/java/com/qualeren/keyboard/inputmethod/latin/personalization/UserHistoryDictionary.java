package com.qualeren.keyboard.inputmethod.latin.personalization;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced;
import com.qualeren.keyboard.inputmethod.latin.ExpandableBinaryDictionary;

import java.io.File;
import java.util.Locale;

/**
 * The words this user typed and which word followed which, kept per locale (and account) in a
 * file of the app, so that they come back as suggestions and predictions.
 */
public class UserHistoryDictionary extends ExpandableBinaryDictionary {
    public static final String NAME = "UserHistoryDictionary";

    public UserHistoryDictionary(final Context context, final Locale locale, final File dictFile,
            final String name) {
        super(context, name, locale, "history", dictFile);
    }

    /** Called through reflection by the facilitator; the file name is built from the arguments. */
    @ExternallyReferenced
    public static UserHistoryDictionary getDictionary(final Context context, final Locale locale,
            final File dictFile, final String dictNamePrefix, final String account) {
        final String name = (dictNamePrefix == null ? "" : dictNamePrefix) + NAME + "."
                + locale + (account == null ? "" : "." + account);
        final File file = dictFile != null ? dictFile
                : new File(new File(context.getFilesDir(), "dicts"), name + ".txt");
        return new UserHistoryDictionary(context, locale, file, name);
    }
}
