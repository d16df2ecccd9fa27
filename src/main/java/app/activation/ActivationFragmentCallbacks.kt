/*
 * Injects Dagger dependencies into any ActivationAwareFragment just before it attaches, once these
 * callbacks are registered on a FragmentManager; other fragments are left alone.
 */
package app.activation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import app.fragment.ActivationAwareFragment

internal class ActivationFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
  override fun onFragmentPreAttached(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    context: Context,
  ) {
    if (fragment is ActivationAwareFragment) {
      AndroidSupportInjection.inject(fragment)
    }
  }
}
