package app.hooks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.r_2
import app.queue.Injectable
import utils.CollectionUtils2

class FragmentAttachCallbacks : r_2.k_2() {
    /**
     * Only fragments marked Injectable get their dependencies injected on attach.
     */
    override fun a(fragmentManager: r_2, fragment: Fragment, context: Context) {
        if (fragment is Injectable) {
            CollectionUtils2.inject(fragment)
        }
    }
}
