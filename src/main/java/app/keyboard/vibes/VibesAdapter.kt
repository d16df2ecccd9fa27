/*
 * Base RecyclerView adapter that keeps a mutable list of items.
 */
package app.keyboard.vibes

import androidx.recyclerview.widget.RecyclerView

abstract class VibesAdapter<V, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    @JvmField val items: MutableList<V> = arrayListOf()
}
