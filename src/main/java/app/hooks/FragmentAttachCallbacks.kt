/*
 * Runs Dagger injection on fragments as they attach, but only on those marked Injectable. Attach
 * comes before onCreate, so injected fields are ready early.
 */
package app.hooks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import markers.Injectable

class FragmentAttachCallbacks : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment, context: Context) {
        if (fragment is Injectable) {
            AndroidSupportInjection.inject(fragment)
        }
    }
}
