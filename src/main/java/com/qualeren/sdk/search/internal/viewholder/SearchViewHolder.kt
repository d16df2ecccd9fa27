/*
 * Base of the search result rows, each of which exposes its bound item's log name.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class SearchViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    abstract val logName: String?
}
