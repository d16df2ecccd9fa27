/*
 * Acts as one object for several callback interfaces, where the integer kind fixed at construction
 * picks which conversion a applies to its argument: a path lookup, a database query, a cursor
 * read, or list mappings. The other callbacks ignore kind: d logs a throwable, f reports the app's
 * target SDK version, onSchedule does nothing and e parses a JSON file object. The companion holds
 * ready-made instances so callers share them instead of allocating new ones.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import app.home.HomeRepository
import app.mivilor.MiviLorRepository
import java.io.IOException
import java.util.Objects
import news.NewsSource

/**
 * kind is read only by a; every other override behaves the same for all kinds.
 */
class StoreAdapter(@JvmField val kind: Int) : p.a_2, com.google.android.datatransport.TransportScheduleCallback, n6.l_2.b_2, sa.g_2.a_2, v9.a_2.a_3, ig.e_2, ig.d_2 {

    /**
     * The argument's type must match the branch for this kind, otherwise the cast throws
     * ClassCastException.
     */
    override fun a(o: Any?): Any? {
        val mode = kind
        when (mode) {
            0 -> return (o as s1.a_2).getPath()
            2 -> {
                n6.l_2.u
                // The join keeps only transport contexts that have at least one event, and
                // distinct drops the duplicates a context with several events would produce.
                @Suppress("UNCHECKED_CAST") val cursor = (o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras " +
                        "FROM transport_contexts AS t, events AS e " +
                        "WHERE e.context_id = t._id", arrayOf())
                return n6.l_2.L(cursor, ResultMapper.MODE_3) as List<*>
            }
            3 -> {
                @Suppress("UNCHECKED_CAST") val cursor = o as Cursor
                n6.l_2.u
                // Reads column 0 of the next row as a long; with no further row it returns null
                // instead of throwing.
                return if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            6 -> {
                @Suppress("UNCHECKED_CAST") val iterable = o as List<NewsSource.NewsItem>
                // Copies created, text, imageUrl and url into the repository's item type in the
                // same order; an empty input gives an empty list.
                return iterable.map {
                    HomeRepository.NewsItem(it.created, it.text, it.imageUrl, it.url)
                }
            }
            7 -> {
                val list = ArrayList<String>()
                // Each array element must be a List of String; all of them are appended in order
                // before deduplication.
                val iterator = (o as Array<*>).iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    @Suppress("UNCHECKED_CAST") val strings = element as List<String>
                    list.addAll(strings)
                }

                // toMutableSet keeps first-seen order, so [["a","b"],["b","c"]] gives [a, b, c].
                return list.toMutableSet().toList()
            }
            else -> {
                // Kinds 1, 4, 5, 8 and 9, and any other value, reach this branch and return the
                // set of item urls, so duplicate urls collapse.
                @Suppress("UNCHECKED_CAST") val iterable = o as List<MiviLorRepository.Item>
                return iterable.map {
                    it.url
                }.toSet()
            }
        }
    }

    override fun d(o: Any?) {
        // Logged as the shop SDK's pipeline logs its errors.
        ok.a_2.a(o as Throwable)
    }

    /**
     * Falls back to an empty string when the context has no applicationInfo.
     */
    override fun f(o: Any?): String {
        val context = o as Context
        val applicationInfo = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    /**
     * Scheduling failures are ignored here.
     */
    override fun onSchedule(e: Exception?) {
    }

    companion object {
        @JvmField
        val PATH = StoreAdapter(0)

        @JvmField
        val ITEM_FIELD = StoreAdapter(1)

        @JvmField
        val TRANSPORT_CONTEXTS = StoreAdapter(2)

        @JvmField
        val CURSOR_LONG = StoreAdapter(3)
        @JvmField
        val ITEM_LIST = StoreAdapter(4)
        @JvmField
        val FLATTEN_LISTS = StoreAdapter(5)
        @JvmField
        val FLATTEN_IDS = StoreAdapter(6)
        @JvmField
        val ARRAY_FIELD = StoreAdapter(7)
        @JvmField
        val FIELD_ID = StoreAdapter(8)
        @JvmField
        val FIELD_NAME = StoreAdapter(9)
    }

    // Reads a file object with a filename and Base64-encoded contents.
    @Throws(IOException::class)
    override fun e(reader: JsonReader): Any {
        v9.a_2.a
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        // Fields may come in any order; unknown names are skipped so extra properties do not break
        // parsing.
        while (reader.hasNext()) {
            val name: String = reader.nextName()
            if (name == "filename") {
                filename = Objects.requireNonNull(reader.nextString(), "Null filename")
            } else if (name == "contents") {
                // Base64.decode throws IllegalArgumentException on malformed input rather than
                // returning null.
                contents = Objects.requireNonNull(Base64.decode(reader.nextString(), Base64.NO_WRAP), "Null contents")
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        // Collects every missing field before failing, so with both absent the message reads
        // "Missing required properties: filename contents".
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing += " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return u9.f_2(filename, contents, null)
    }
}
