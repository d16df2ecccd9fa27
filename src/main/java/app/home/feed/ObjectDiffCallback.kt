/*
 * Diffs list items for ListAdapter: the same item means the same object reference, and the same
 * contents means equals() returns true.
 */
package app.home.feed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ObjectDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(p0: Any, p1: Any): Boolean {
        return p0 === p1
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(p0: Any, p1: Any): Boolean {
        return p0 == p1
    }
}
