/*
 * Holds one trigger as parsed from JSON and turns it into a TriggerEntity for the database; uid
 * and diffOperation are exposed through DiffableVibe.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.requireNonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime as TimePoint

@JsonClass(generateAdapter = true)
internal class ApiTrigger(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "advert_id")
    val advertId: String?,
    @Json(name = "start_time")
    val startTime: TimePoint?,
    @Json(name = "end_time")
    val endTime: TimePoint?,
    @Json(name = "rate_limit_minutes")
    val rateLimitMinutes: Int?,
    @Json(name = "conditions")
    val conditions: Array<Condition>?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe {

    /**
     * Requires uid. A missing rate limit becomes 0 and missing conditions become an empty array,
     * while advertId and both times pass through unchanged and may be null.
     */
    fun toEntity(): TriggerEntity {
        uid.requireNonNull("ApiTrigger Missing: uid")
        // The cast throws for a null uid, so an entity is never built with a null uid.
        val validUid = uid as String

        val validRateLimitMinutes = rateLimitMinutes ?: 0
        val safeConditions = conditions ?: emptyArray()

        // The first argument is fixed at 0 and the seventh at null for every trigger.
        return TriggerEntity(
            0,
            validUid,
            advertId,
            startTime,
            endTime,
            validRateLimitMinutes,
            null,
            safeConditions,
        )
    }
}
