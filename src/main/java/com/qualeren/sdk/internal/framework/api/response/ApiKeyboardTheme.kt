/*
 * Holds one keyboard theme as received from the API, with every field nullable so a partial
 * payload still parses. toEntity stores the whole object as JSON next to its uid, and
 * toKeyboardTheme converts it to the public KeyboardTheme, insisting on the fields that model
 * needs.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity
import com.qualeren.sdk.internal.requireNonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
internal data class ApiKeyboardTheme(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "sorted_order")
    val sortedOrder: Int?,
    @Json(name = "created_at")
    val createdAt: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "iconImageUrl")
    val iconImageUrl: String?,
    @Json(name = "previewImageUrl")
    val previewImageUrl: String?,
    @Json(name = "borderedPreviewImageUrl")
    val borderedPreviewImageUrl: String?,
    @Json(name = "themeUrl")
    val themeUrl: String?,
    @Json(name = "version")
    val version: String?,
    @Json(name = "checksum")
    val checksum: String?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {
    /**
     * The payload is the same JSON the generated adapter writes, so that adapter can read a stored
     * payload back into an ApiKeyboardTheme.
     */
    fun toEntity(moshi: Moshi): KeyboardThemeEntity {
        val entityUid = uid.requireNonNull("ApiKeyboardTheme Missing: uid")

        // Reuses the generated adapter for serialising the whole object into json.
        val payload = moshi.adapter(ApiKeyboardTheme::class.java).toJson(this)

        // The uid is passed twice: as its own argument and inside the payload.
        return KeyboardThemeEntity(0, entityUid, payload)
    }

    /**
     * Every field except createdAt and diffOperation goes through requireNonNull with a message
     * naming the field; createdAt falls back to the current time in milliseconds, and
     * diffOperation is not used here.
     */
    fun toKeyboardTheme(): KeyboardTheme {
        val requireUid = uid.requireNonNull("ApiKeyboardTheme Missing: uid")
        val requireSortedOrder = sortedOrder.requireNonNull("ApiKeyboardTheme Missing: sortedOrder")

        return KeyboardTheme(
            id = requireUid,
            sortOrder = requireSortedOrder,
            createdAt = createdAt ?: System.currentTimeMillis(),
            name = name.requireNonNull("ApiKeyboardTheme Missing: name"),
            version = version.requireNonNull("ApiKeyboardTheme Missing: version"),
            checksum = checksum.requireNonNull("ApiKeyboardTheme Missing: checksum"),
            urls = KeyboardTheme.Urls(
                iconImage = iconImageUrl.requireNonNull("ApiKeyboardTheme Missing: iconImageUrl"),
                previewImage = previewImageUrl.requireNonNull("ApiKeyboardTheme Missing: previewImageUrl"),
                borderedPreviewImage = borderedPreviewImageUrl.requireNonNull("ApiKeyboardTheme Missing: borderedPreviewImageUrl"),
                theme = themeUrl.requireNonNull("ApiKeyboardTheme Missing: themeUrl"),
            ),
        )
    }
}
