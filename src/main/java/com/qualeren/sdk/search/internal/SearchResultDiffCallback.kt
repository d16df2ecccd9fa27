/*
 * DiffUtil callback for mixed search results: items of different result types never match, and
 * items of the same type are matched by a key and then compared by equality.
 */
package com.qualeren.sdk.search.internal

import androidx.recyclerview.widget.DiffUtil
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion

internal class SearchResultDiffCallback : DiffUtil.ItemCallback<SearchResult>() {
    /**
     * DiffUtil calls this only after areItemsTheSame matched. It uses each type's equals, so any
     * changed field triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
        return when {
            oldItem is Brand && newItem is Brand -> {
                oldItem == newItem
            }
            oldItem is Product && newItem is Product -> {
                oldItem == newItem
            }
            oldItem is QuickLink && newItem is QuickLink -> {
                oldItem == newItem
            }
            oldItem is Suggestion && newItem is Suggestion -> {
                oldItem == newItem
            }
            else -> {
                false
            }
        }
    }

    /**
     * Keys are id for brands and products, uid for quick links and text for suggestions; two
     * suggestions with equal text count as one item that moved or was updated.
     */
    override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
        return when {
            oldItem is Brand && newItem is Brand -> {
                oldItem.id == newItem.id
            }
            oldItem is Product && newItem is Product -> {
                oldItem.id == newItem.id
            }
            oldItem is QuickLink && newItem is QuickLink -> {
                oldItem.uid == newItem.uid
            }
            oldItem is Suggestion && newItem is Suggestion -> {
                oldItem.text == newItem.text
            }
            else -> {
                false
            }
        }
    }
}
