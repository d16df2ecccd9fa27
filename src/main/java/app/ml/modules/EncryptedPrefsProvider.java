/*
 * Creates the encrypted preference store. It makes an AES-GCM master key in the Android Keystore
 * under the library's default alias, then opens EncryptedSharedPreferences that encrypt keys with
 * AES256-SIV and values with AES256-GCM, and wraps them in a PreferenceStore. Any failure during
 * key or file setup goes through sneakyThrow unchanged, so invoke need not declare checked
 * exceptions.
 */
package app.ml.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import preferences.PreferenceStore;

public final class EncryptedPrefsProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
    public final Context context;

    @Override
    public PreferenceStore invoke() {
        try {
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                    .build();

            MasterKey masterKey = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                    .setKeyGenParameterSpec(spec)
                    .build();

            // The file name, key and both schemes must stay the same across runs; changing any of
            // them points at a different file or leaves earlier entries unreadable.
            SharedPreferences prefs = EncryptedSharedPreferences.create(
                    context,
                    "mocha_ml_preferences",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            return new PreferenceStore(prefs);
        } catch (Throwable thrown) {
            // When this lambda backs a Kotlin lazy, the exception propagates out of getValue and
            // the value stays unset, so the next access tries again.
            throw sneakyThrow(thrown);
        }
    }

    public EncryptedPrefsProvider(Context context) {
        super(0);
        this.context = context;
    }

    // Rethrows checked key store and I/O exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original exception is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
