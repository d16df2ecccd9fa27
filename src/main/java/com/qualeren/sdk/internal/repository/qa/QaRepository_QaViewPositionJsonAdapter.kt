/*
 * Reads and writes QaRepository.QaViewPosition as a JSON object with the keys label, link, x1, y1,
 * x2 and y2. fromJson matches each name against a prebuilt options table and keeps label and link
 * nullable. It rejects an explicit null for the four integers and fails after the object ends if
 * any integer key was absent. Unknown keys are skipped. toJson writes all six keys in a fixed
 * order and writes null for a missing label or link.
 */
package com.qualeren.sdk.internal.repository.qa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
    "LocalVariableName",
    "RedundantExplicitType",
    "PrivatePropertyName"
)
internal class QaRepository_QaViewPositionJsonAdapter(moshi: Moshi) :
        JsonAdapter<QaRepository.QaViewPosition>() {
    /**
     * The position of each name here fixes the index selectName returns, so reordering it requires
     * changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "label",
            "link",
            "x1",
            "y1",
            "x2",
            "y2"
    )

    /**
     * One nullable String adapter serves both label and link; the final argument names the
     * property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "x1")

    override fun fromJson(reader: JsonReader): QaRepository.QaViewPosition {
        reader.beginObject()
        // The integers start as null so that an absent key can be told apart from a real value of
        // 0.
        var label: String? = null
        var link: String? = null
        var x1: Int? = null
        var y1: Int? = null
        var x2: Int? = null
        var y2: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                // An explicit JSON null for x1 throws JsonDataException instead of defaulting; the
                // same rule applies to y1, x2 and y2 below.
                2 -> x1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1",
                        reader)
                3 -> y1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1",
                        reader)
                4 -> x2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2",
                        reader)
                5 -> y2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"x1":1,"y1":2,"x2":3} completes the loop but throws here because y2 is still
        // null.
        return QaRepository.QaViewPosition(
                label = label,
                link = link,
                x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
                y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
                x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader),
                y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QaRepository.QaViewPosition?) {
        // A null QaViewPosition is refused, so any list passed to this adapter must hold only
        // non-null elements.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("x1")
        intAdapter.toJson(writer, value.x1)
        writer.name("y1")
        intAdapter.toJson(writer, value.y1)
        writer.name("x2")
        intAdapter.toJson(writer, value.x2)
        writer.name("y2")
        intAdapter.toJson(writer, value.y2)
        writer.endObject()
    }

    /**
     * The capacity of 46 sizes the builder for the fixed text appended below.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("QaRepository.QaViewPosition")
                .append(')')
    }
}
