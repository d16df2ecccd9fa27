/*
 * Reads and writes ApiBrand JSON objects with Moshi's streaming API. The constructor builds one
 * delegate adapter per field type and each call reuses them: strings, the nested Creatives object,
 * a boxed Int, string arrays and a boxed Boolean. fromJson collects values into locals as keys
 * arrive, in any order, and then builds the ApiBrand in one call after endObject. toJson emits the
 * eighteen keys in a fixed order, using the JSON names such as search_terms rather than the
 * property names.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrandJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrand>() {
    /**
     * selectName returns a name's position in this list as the branch index, so inserting a name
     * means renumbering every branch after it in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "type", "title",
        "shortName", "link", "offerLabel", "description", "creatives", "rank", "site", "rootDomain",
        "search_terms", "hashtags", "keywords", "searchUrl", "recommendable", "categories",
        "diffOperation")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    /**
     * Nested creatives objects go to whichever adapter Moshi resolves for ApiBrand.Creatives, and
     * this class never looks inside them.
     */
    private val creativesAdapter: JsonAdapter<ApiBrand.Creatives?> =
        moshi.adapter(ApiBrand.Creatives::class.java, emptySet(), "creatives")

    /**
     * The boxed Integer here, and the boxed Boolean below, let a JSON null decode to null for rank
     * and recommendable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rank")

    /**
     * Built from Types.arrayOf, so it decodes a JSON array into Array<String?>; this one instance
     * serves search_terms, hashtags, keywords and categories.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String?>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "searchTerms")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "recommendable")

    /**
     * Every local starts as null and stays null if its key never appears, so no key is required
     * and {} yields an ApiBrand whose fields are all null.
     */
    override fun fromJson(reader: JsonReader): ApiBrand {
        var uid: String? = null
        var type: String? = null
        var title: String? = null
        var shortName: String? = null
        var link: String? = null
        var offerLabel: String? = null
        var description: String? = null
        var creatives: ApiBrand.Creatives? = null
        var rank: Int? = null
        var site: String? = null
        var rootDomain: String? = null
        var searchTerms: Array<String?>? = null
        var hashtags: Array<String?>? = null
        var keywords: Array<String?>? = null
        var searchUrl: String? = null
        var recommendable: Boolean? = null
        var categories: Array<String?>? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys are not rejected, and the last value read wins.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> shortName = stringAdapter.fromJson(reader)
                4 -> link = stringAdapter.fromJson(reader)
                5 -> offerLabel = stringAdapter.fromJson(reader)
                6 -> description = stringAdapter.fromJson(reader)
                7 -> creatives = creativesAdapter.fromJson(reader)
                8 -> rank = integerAdapter.fromJson(reader)
                9 -> site = stringAdapter.fromJson(reader)
                10 -> rootDomain = stringAdapter.fromJson(reader)
                11 -> searchTerms = stringArrayAdapter.fromJson(reader)
                12 -> hashtags = stringArrayAdapter.fromJson(reader)
                13 -> keywords = stringArrayAdapter.fromJson(reader)
                14 -> searchUrl = stringAdapter.fromJson(reader)
                15 -> recommendable = booleanAdapter.fromJson(reader)
                16 -> categories = stringArrayAdapter.fromJson(reader)
                17 -> diffOperation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its constructor parameter, so reordering the ApiBrand
        // constructor does not swap values.
        return ApiBrand(
            uid = uid,
            type = type,
            title = title,
            shortName = shortName,
            link = link,
            offerLabel = offerLabel,
            description = description,
            creatives = creatives,
            rank = rank,
            site = site,
            rootDomain = rootDomain,
            searchTerms = searchTerms,
            hashtags = hashtags,
            keywords = keywords,
            searchUrl = searchUrl,
            recommendable = recommendable,
            categories = categories,
            diffOperation = diffOperation
        )
    }

    /**
     * Keys are written in the same order as the options table, one per property, and each property
     * goes through the adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value: ApiBrand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("shortName")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("offerLabel")
        stringAdapter.toJson(writer, value.offerLabel)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("creatives")
        creativesAdapter.toJson(writer, value.creatives)
        writer.name("rank")
        integerAdapter.toJson(writer, value.rank)
        writer.name("site")
        stringAdapter.toJson(writer, value.site)
        writer.name("rootDomain")
        stringAdapter.toJson(writer, value.rootDomain)
        // The JSON name is search_terms although the property is searchTerms, and it must stay
        // matched with index 11 in options.
        writer.name("search_terms")
        stringArrayAdapter.toJson(writer, value.searchTerms)
        writer.name("hashtags")
        stringArrayAdapter.toJson(writer, value.hashtags)
        writer.name("keywords")
        stringArrayAdapter.toJson(writer, value.keywords)
        writer.name("searchUrl")
        stringAdapter.toJson(writer, value.searchUrl)
        writer.name("recommendable")
        booleanAdapter.toJson(writer, value.recommendable)
        writer.name("categories")
        stringArrayAdapter.toJson(writer, value.categories)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiBrand)"
}
