package start

import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The system's state that a user sets outside the app, set through Robolectric's shadows for the current Application. */
object SystemSettings {
    private val app get() = RuntimeEnvironment.getApplication()
    private val ime get() = ComponentName(app.packageName, "com.qualeren.keyboard.framework.MochaIME")

    /** This keyboard is installed (as its manifest entry makes it) and enabled in the input method settings. */
    fun enableKeyboard() = shadowOf(app.getSystemService(InputMethodManager::class.java)).run {
        val info = listOf(InputMethodInfo(ime.packageName, ime.className, "Calsara", null))
        setInputMethodInfoList(info)
        setEnabledInputMethodInfoList(info)
    }

    /** This keyboard is the selected input method. */
    fun selectKeyboard() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString())
    }

    /** The active network is a Wi-Fi (unmetered) with validated internet. */
    fun connectToInternet() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
