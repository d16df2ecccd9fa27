/*
 * Registers a broadcast receiver on construction that maps three dump actions to a DumpTarget. For
 * each matched action it calls the DumpCallback stored under that target in dumpCallbacks. If no
 * callback is stored, it serialises a list of QaViewPosition with the Moshi instance from
 * AppModule and writes it to quicklinks.json in the app's external files directory. The map is
 * read on every broadcast, so callbacks added after construction still take effect.
 */
package com.qualeren.sdk.internal.repository.qa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.io.File
import java.io.PrintWriter

/**
 * Configure the SDK to dump different aspects when certain Intent actions are received by the
 * application.
 */
internal class QaRepository(context: Context) {

    /**
     * Each target pairs with exactly one of the dump actions the receiver maps.
     */
    enum class DumpTarget(val fileName: String) {
        QUICKLINKS("quicklinks"),
        BRANDS("brands"),
        SUGGESTIONS("suggestions"),
    }

    /**
     * A labelled view area with four required integer coordinates and an optional label and link;
     * Moshi serialises it through the generated QaRepository_QaViewPositionJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class QaViewPosition(
        val label: String?,
        val link: String?,
        val x1: Int,
        val y1: Int,
        val x2: Int,
        val y2: Int
    )

    /**
     * Keyed by target, so each target holds at most one callback and putting a second one replaces
     * the first.
     */
    val dumpCallbacks: MutableMap<DumpTarget, DumpCallback> = mutableMapOf()

    init {
        val receiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // A null intent or any other action maps to null, and the broadcast is
                        // then ignored.
                        val target: DumpTarget? =
                                when (intent?.action) {
                                    "com.qualeren.sdk.intent.action.DUMP_QUICKLINKS" -> DumpTarget.QUICKLINKS
                                    "com.qualeren.sdk.intent.action.DUMP_BRANDS" -> DumpTarget.BRANDS
                                    "com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS" -> DumpTarget.SUGGESTIONS
                                    else -> null
                                }

                        if (target != null) {
                            val dumpCallback = dumpCallbacks[target]
                            if (dumpCallback != null) {
                                dumpCallback.dump()
                            } else {
                                val positions: MutableList<QaViewPosition> = mutableListOf()

                                val appModule = DiComponents.framework as AppModule

                                // Returns from onReceive without writing anything if the receiver
                                // was given no context.
                                val applicationContext =
                                        context?.applicationContext
                                                ?: return

                                // The list adapter delegates each element to the adapter Moshi
                                // finds for QaViewPosition.
                                val quicklinksAdapter: JsonAdapter<List<QaViewPosition>> =
                                        appModule.moshi.adapter(
                                                Types.newParameterizedType(
                                                        List::class.java,
                                                        QaViewPosition::class.java,
                                                ),
                                        )

                                // No entries are added to positions before this call, so the
                                // serialised text is an empty JSON array.
                                val json: String = quicklinksAdapter.toJson(positions)

                                // The same file name is used for every target, and outputStream
                                // truncates it, so each default dump overwrites the previous one.
                                val file =
                                        File(
                                                applicationContext.getExternalFilesDir(null),
                                                "quicklinks.json",
                                        )
                                // use closes the stream and writer even if writing throws, so the
                                // file handle is not left open.
                                file.outputStream().use {
                                    PrintWriter(it).use { writer ->
                                        writer.print(json)
                                        writer.flush()
                                    }
                                }
                                // path and logger trees are read, nothing is logged
                                file.absolutePath
                                ok.a_2.a
                                positions.clear()
                            }
                        }
                    }
                }

        /**
         * Lists the same three actions the receiver maps, so only those broadcasts reach
         * onReceive.
         */
        val intentFilter =
                IntentFilter().apply {
                    addAction("com.qualeren.sdk.intent.action.DUMP_QUICKLINKS")
                    addAction("com.qualeren.sdk.intent.action.DUMP_BRANDS")
                    addAction("com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS")
                }
        /**
         * Registration happens once per QaRepository instance, so two instances would each handle
         * every matching broadcast.
         */
        context.registerReceiver(receiver, intentFilter)
        // logger trees are read, nothing is logged
        ok.a_2.a
    }
}
