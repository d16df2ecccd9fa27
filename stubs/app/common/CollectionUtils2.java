// Stand-in for dagger.android.support.AndroidSupportInjection under the renamed name that
// app/activation/ActivationFragmentCallbacks and app/hooks/FragmentAttachCallbacks use; injectFragment
// and inject hand on to the real inject.
package app.common;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static void injectFragment(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
