/*
 * A Moshi adapter that maps ApiAdvert to and from a JSON object with thirteen keys. fromJson makes
 * one pass over the object. Each key is matched to an index through options and read by one of
 * three shared adapters: String, LocalDateTime or boxed Int. Unknown keys are skipped. Unlike the
 * search request adapter, nothing here is required. Any absent field stays null, and the
 * required-field checks are left to ApiAdvert.toEntity. toJson writes all thirteen keys in the
 * same order as options and rejects a null ApiAdvert.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDateTime as i_2

internal class ApiAdvertJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiAdvert>() {
    /**
     * The list position is the index selectName returns, so this order must match the when
     * branches in fromJson: 0 uid through 12 diffOperation.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "external_id",
            "title",
            "description",
            "price",
            "valid_from",
            "valid_to",
            "root_domain",
            "image",
            "image_width",
            "image_height",
            "link",
            "diffOperation",
        )

    /**
     * Shared by all nine String properties, from uid through diffOperation.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uid",
        )

    /**
     * Resolved from the Moshi instance for valid_from and valid_to, so the date text format is
     * decided by whatever LocalDateTime adapter that instance provides.
     */
    private val dateAdapter: JsonAdapter<i_2> =
        moshi.adapter(
            i_2::class.java,
            emptySet(),
            "validFrom",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, matching the nullable Int? properties
     * image_width and image_height.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "imageWidth",
        )

    override fun fromJson(reader: JsonReader): ApiAdvert {
        var uid: String? = null
        var externalId: String? = null
        var title: String? = null
        var description: String? = null
        var price: String? = null
        var validFrom: i_2? = null
        var validTo: i_2? = null
        var rootDomain: String? = null
        var image: String? = null
        var imageWidth: Int? = null
        var imageHeight: Int? = null
        var link: String? = null
        var diffOperation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is simply read again, so its later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    uid = this.stringAdapter.fromJson(reader)
                }

                1 -> {
                    externalId = this.stringAdapter.fromJson(reader)
                }

                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                }

                3 -> {
                    description = this.stringAdapter.fromJson(reader)
                }

                4 -> {
                    price = this.stringAdapter.fromJson(reader)
                }

                5 -> {
                    validFrom = this.dateAdapter.fromJson(reader)
                }

                6 -> {
                    validTo = this.dateAdapter.fromJson(reader)
                }

                7 -> {
                    rootDomain = this.stringAdapter.fromJson(reader)
                }

                8 -> {
                    image = this.stringAdapter.fromJson(reader)
                }

                9 -> {
                    imageWidth = this.integerAdapter.fromJson(reader)
                }

                10 -> {
                    imageHeight = this.integerAdapter.fromJson(reader)
                }

                11 -> {
                    link = this.stringAdapter.fromJson(reader)
                }

                12 -> {
                    diffOperation = this.stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown names and their values are both consumed so the next hasNext() sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"uid":"u1","extra":5} returns uid "u1" with every other field null and no
        // error; a missing link only fails later in toEntity.
        return ApiAdvert(
            uid = uid,
            externalId = externalId,
            title = title,
            description = description,
            price = price,
            validFrom = validFrom,
            validTo = validTo,
            rootDomain = rootDomain,
            image = image,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            link = link,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiAdvert?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whatever its value, in the same order as options.
        writer.beginObject()
        writer.name("uid")
        this.stringAdapter.toJson(writer, value.uid)
        writer.name("external_id")
        this.stringAdapter.toJson(writer, value.externalId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("price")
        this.stringAdapter.toJson(writer, value.price)
        writer.name("valid_from")
        this.dateAdapter.toJson(writer, value.validFrom)
        writer.name("valid_to")
        this.dateAdapter.toJson(writer, value.validTo)
        writer.name("root_domain")
        this.stringAdapter.toJson(writer, value.rootDomain)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("image_width")
        this.integerAdapter.toJson(writer, value.imageWidth)
        writer.name("image_height")
        this.integerAdapter.toJson(writer, value.imageHeight)
        writer.name("link")
        this.stringAdapter.toJson(writer, value.link)
        writer.name("diffOperation")
        this.stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    /**
     * 36 is only an initial StringBuilder capacity; the text is always
     * "GeneratedJsonAdapter(ApiAdvert)".
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("ApiAdvert").append(')')
        }
}
