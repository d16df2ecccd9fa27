/*
 * RecyclerView for the search widget that answers QA dump requests for brands and suggestions
 * while it is attached to a window. On attach it registers one callback per target with the view
 * model from the DI graph, and on detach it removes both, so dumps only run against an attached
 * list. Each dump walks the visible holders of the matching type. It records each holder's
 * on-screen bounds with an id and a click URL, then writes the list as JSON to the app's external
 * files directory.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.repository.qa.DumpCallback
import com.qualeren.sdk.internal.repository.qa.QaRepository.DumpTarget
import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder
import com.squareup.moshi.Types
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter

internal class CustomRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(
    context,
    attrs,
    0
) {
    /**
     * Set in init from the search widget's view model provider, so it is ready before the view is
     * attached.
     */
    lateinit var viewModel: SearchDependencies

    init {
        this.viewModel = DiComponents.searchWidget.viewModelProvider.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.addQaListener(DumpTarget.BRANDS, object : DumpCallback {
            override fun dump() {
                saveQaViewPositions(this@CustomRecyclerView, DumpTarget.BRANDS)
            }
        })
        viewModel.addQaListener(DumpTarget.SUGGESTIONS, object : DumpCallback {
            override fun dump() {
                saveQaViewPositions(this@CustomRecyclerView, DumpTarget.SUGGESTIONS)
            }
        })
    }

    /**
     * Removing by target drops the callbacks registered in onAttachedToWindow; a later attach
     * registers fresh ones.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removeQaListener(DumpTarget.BRANDS)
        viewModel.removeQaListener(DumpTarget.SUGGESTIONS)
    }

    companion object {

        private fun saveQaViewPositions(
            recyclerView: CustomRecyclerView,
            dumpTarget: DumpTarget
        ) {
            val fileName = dumpTarget.fileName
            val positions: MutableList<QaViewPosition> = ArrayList()
            val moshi = DiComponents.framework.moshi()
            val location = IntArray(2)
            // The layout manager must be a LinearLayoutManager (a GridLayoutManager qualifies), or
            // the cast throws. Only positions from the first to the last visible item are scanned.
            val firstAdapterPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastAdapterPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            for (adapterPosition in firstAdapterPosition..lastAdapterPosition) {
                // Positions without a bound holder are skipped rather than recorded.
                val holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition) ?: continue

                // A brands dump keeps only BrandViewHolder rows and a suggestions dump keeps only
                // SuggestionViewHolder rows, so each file holds one kind even when the list is
                // mixed.
                if ((dumpTarget == DumpTarget.BRANDS && holder is BrandViewHolder)
                    || (dumpTarget == DumpTarget.SUGGESTIONS && holder is SuggestionViewHolder)
                ) {
                    // The single location array is reused for every holder; index 0 is x and index
                    // 1 is y, in screen pixels.
                    holder.itemView.getLocationOnScreen(location)
                    val left = location[0].toFloat()
                    val top = location[1].toFloat()
                    // Right and bottom add the item's width and height to its screen origin, so
                    // right-left equals its width. Example: left 40, width 260 gives right 300.
                    val right = left + holder.itemView.width
                    val bottom = top + holder.itemView.height

                    // Both stay null when the holder has no bound brand or suggestion.
                    var id: String? = null
                    var url: String? = null
                    if (dumpTarget == DumpTarget.BRANDS && holder is BrandViewHolder) {
                        val brand = holder.brand
                        id = brand?.shortName
                        url = brand?.link?.url
                    } else if (dumpTarget == DumpTarget.SUGGESTIONS && holder is SuggestionViewHolder) {
                        val suggestion = holder.suggestion
                        id = suggestion?.text
                        if (suggestion != null) {
                            val viewModel = recyclerView.viewModel
                            val text = suggestion.text
                            // A suggestion's URL comes from the suggestion router's click-through
                            // for its text, not from the holder.
                            val clickThrough = viewModel.suggestionRouter.getClickThrough(text)
                            url = clickThrough
                        }
                    }

                    val position = QaViewPosition(
                        id,
                        url,
                        left.toInt(),
                        top.toInt(),
                        right.toInt(),
                        bottom.toInt()
                    )
                    positions.add(position)
                }
            }
            // Moshi needs the parameterized List<QaViewPosition> type to pick an element adapter
            // for the list.
            val type =
                Types.newParameterizedType(
                    MutableList::class.java,
                    QaViewPosition::class.java
                )
            val adapter = moshi.adapter<List<QaViewPosition>?>(type)
            val json = adapter.toJson(positions)

            // The file is named after the target's fileName plus .json. FileOutputStream without
            // append replaces the previous dump for that target.
            val file = File(recyclerView.context.getExternalFilesDir(null), "$fileName.json")

            FileOutputStream(file).use { outputStream ->
                PrintWriter(outputStream).use { printWriter ->
                    printWriter.print(json)
                    printWriter.flush()
                }
            }
            file.absolutePath
            positions.clear()
        }
    }
}
