/*
 * Works out once, at construction, whether data collection starts enabled, and keeps the answer in
 * a mutable field next to the callback. A value stored in preferences wins. Failing that, the
 * manifest meta-data entry of the same key is used, and the answer is true when neither holds it.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.AppServices;
import publishing.DataCollectionCallback;

/** Checks whether data collection is enabled. */
public class FirebaseDataCollectionSettings {
  private static final String DEFAULT_ENABLED_PREF_NAME = "firebase_data_collection_default_enabled";
  public final Context context;
  public final SharedPreferences preferences;
  public boolean dataCollectionEnabled;
  public final DataCollectionCallback callback;

  /**
   * Initializes checking.
   *
   * @param persistenceKey suffix of the shared preferences file name.
   */
  public FirebaseDataCollectionSettings(
      Context context, String persistenceKey, DataCollectionCallback callback) {
    Context appContext = context;
    if (Build.VERSION.SDK_INT >= 24) {
      // From API 24 a device-protected context replaces the given one, and both the preferences
      // file and the package lookup go through it.
      appContext = AppServices.DeviceStorage.getDeviceProtectedContext(context);
    }
    this.context = appContext;
    // Each persistenceKey gets its own file: key x opens com.google.firebase.common.prefs:x.
    this.preferences =
        appContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.callback = callback;
    // Must come after context and preferences are set, since readEnabled reads both.
    this.dataCollectionEnabled = readEnabled();
  }

  /**
   * Returns the stored state, falling back to the manifest meta-data.
   */
  private boolean readEnabled() {
    if (preferences.contains(DEFAULT_ENABLED_PREF_NAME)) {
      // The fallback true never applies here, as contains already found the key.
      return preferences.getBoolean(DEFAULT_ENABLED_PREF_NAME, true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
            context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DEFAULT_ENABLED_PREF_NAME)) {
          return applicationInfo.metaData.getBoolean(DEFAULT_ENABLED_PREF_NAME);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Ignored; falls back to the default.
    }

    // Default is true.
    return true;
  }

}
