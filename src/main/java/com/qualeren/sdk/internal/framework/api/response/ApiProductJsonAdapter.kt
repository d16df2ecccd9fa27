/*
 * Converts ApiProduct to and from a flat JSON object with fourteen keys, delegating each value to
 * one of four adapters obtained from the supplied Moshi instance. fromJson gathers values into
 * locals while walking the object and then calls the constructor once, while toJson writes every
 * key in the options order. The keywords and categories arrays share one adapter, and creatives is
 * handed off to whatever adapter Moshi returns for ApiProduct.Creatives.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
    /**
     * Indices here drive the when in fromJson: "rank" is the eighth name, index 7, so it is read
     * by the Int adapter in branch 7, and reordering or inserting a name without renumbering the
     * branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "name", "shortName", "sector", "price", "link", "offer_label", "rank", "rootDomain", "site", "keywords", "creatives", "categories", "diffOperation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * Boxed Integer adapter, so a JSON null rank becomes null, while a rank that is not a whole
     * number makes Moshi throw.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    /**
     * Types.arrayOf builds the String[] type, so keywords and categories come back as
     * Array<String> rather than List.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "keywords")

    /**
     * Creatives arrives as a nested JSON object with its own keys, and this adapter reads and
     * writes that whole object.
     */
    private val creativesAdapter: JsonAdapter<ApiProduct.Creatives> = moshi.adapter(ApiProduct.Creatives::class.java, emptySet(), "creatives")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProduct)"

    override fun fromJson(reader: JsonReader): ApiProduct {
        reader.beginObject()
        // Each local starts null, so absent keys leave their field null and a repeated key keeps
        // its last value.
        var uid: String? = null
        var name: String? = null
        var shortName: String? = null
        var sector: String? = null
        var price: String? = null
        var link: String? = null
        var offerLabel: String? = null
        var rank: Int? = null
        var rootDomain: String? = null
        var site: String? = null
        var keywords: Array<String>? = null
        var creatives: ApiProduct.Creatives? = null
        var categories: Array<String>? = null
        var diffOperation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> shortName = stringAdapter.fromJson(reader)
                3 -> sector = stringAdapter.fromJson(reader)
                4 -> price = stringAdapter.fromJson(reader)
                5 -> link = stringAdapter.fromJson(reader)
                6 -> offerLabel = stringAdapter.fromJson(reader)
                7 -> rank = integerAdapter.fromJson(reader)
                8 -> rootDomain = stringAdapter.fromJson(reader)
                9 -> site = stringAdapter.fromJson(reader)
                10 -> keywords = stringArrayAdapter.fromJson(reader)
                11 -> creatives = creativesAdapter.fromJson(reader)
                12 -> categories = stringArrayAdapter.fromJson(reader)
                13 -> diffOperation = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is checked for presence, so a product with every field null is still returned.
        return ApiProduct(
            uid = uid,
            name = name,
            shortName = shortName,
            sector = sector,
            price = price,
            link = link,
            offerLabel = offerLabel,
            rank = rank,
            rootDomain = rootDomain,
            site = site,
            keywords = keywords,
            creatives = creatives,
            categories = categories,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("sector")
        stringAdapter.toJson(writer, value.sector)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("offer_label")
        stringAdapter.toJson(writer, value.offerLabel)
        writer.name("rank")
        integerAdapter.toJson(writer, value.rank)
        writer.name("rootDomain")
        stringAdapter.toJson(writer, value.rootDomain)
        writer.name("site")
        stringAdapter.toJson(writer, value.site)
        writer.name("keywords")
        stringArrayAdapter.toJson(writer, value.keywords)
        writer.name("creatives")
        creativesAdapter.toJson(writer, value.creatives)
        writer.name("categories")
        stringArrayAdapter.toJson(writer, value.categories)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }
}
