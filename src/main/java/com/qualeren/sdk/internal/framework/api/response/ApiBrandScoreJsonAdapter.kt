/*
 * Reads and writes ApiBrandScore JSON while keeping the Kotlin defaults for keys the JSON leaves
 * out. fromJson records which of the six keys it saw by clearing bits in an Int mask. When all six
 * arrived it calls the constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection and passes the mask so the missing parameters take their declared
 * defaults. That constructor is looked up the first time it is needed and cached in
 * constructorRef, and toJson always writes all six values.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiBrandScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrandScore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "root_domain", "search_terms", "hashtags", "keywords")

    /**
     * javaPrimitiveType selects the primitive double adapter, and all six keys share it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "title")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each looks it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ApiBrandScore>? = null

    override fun fromJson(reader: JsonReader): ApiBrandScore {
        // -1 has every bit set. Bit n stands for the nth key in options, and a set bit means the
        // key was not read, which the defaults constructor takes as "use the default".
        var mask = -1
        var title: Double = 10.0
        var description: Double = 1.0
        var rootDomain: Double = 15.0
        var searchTerms: Double = 5.0
        var hashtags: Double = 1.0
        var keywords: Double = 1.0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails decoding here, because only a
                // missing key falls back to the default.
                0 -> {
                    title = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    // Clearing bit 0 marks title as supplied, and the branches below clear bits 1
                    // through 5 in options order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    rootDomain = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootDomain",
                        "root_domain", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    searchTerms = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerms",
                        "search_terms", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    hashtags = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtags",
                        "hashtags", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    keywords = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords",
                        "keywords", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, meaning every key was read. For example,
        // JSON with only title and keywords leaves the mask at 0xffffffde, with bits 1 to 4 still
        // set, so description, root_domain, search_terms and hashtags take their defaults through
        // the reflective path.
        return if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ApiBrandScore(
                title = title,
                description = description,
                rootDomain = rootDomain,
                searchTerms = searchTerms,
                hashtags = hashtags,
                keywords = keywords
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ApiBrandScore> = this.constructorRef ?:
                ApiBrandScore::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the synthetic constructor's shape: the six values, the mask,
            // then null for the trailing marker parameter. Values whose bit is set are ignored and
            // replaced by the defaults.
            localConstructor.newInstance(
                title,
                description,
                rootDomain,
                searchTerms,
                hashtags,
                keywords,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiBrandScore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        doubleAdapter.toJson(writer, value.title)
        writer.name("description")
        doubleAdapter.toJson(writer, value.description)
        writer.name("root_domain")
        doubleAdapter.toJson(writer, value.rootDomain)
        writer.name("search_terms")
        doubleAdapter.toJson(writer, value.searchTerms)
        writer.name("hashtags")
        doubleAdapter.toJson(writer, value.hashtags)
        writer.name("keywords")
        doubleAdapter.toJson(writer, value.keywords)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBrandScore)"
}
