package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import retrofit2.HttpException

/**
 * Representation of the error response returned by the APIs: a high level `message` and
 * optional details, each with its own message.
 */
@JsonClass(generateAdapter = true)
internal class ApiError(
    @Json(name = "message") val message: String?,
    @Json(name = "details") val details: Details?,
) {
    @JsonClass(generateAdapter = true)
    internal class Details(
        @Json(name = "body") val bodies: Array<Body>?,
    ) {

        @JsonClass(generateAdapter = true)
        class Body(
            @Json(name = "message") val message: String?,
        )
    }

    companion object {

        /**
         * Attempts to deserialize any [HttpException]s and wrap them in a [Result]. Specifically
         * this function will attempt to deserialize the error response into an [ApiError] to
         * extract a high-level message, falling back to a generic error message if one is not
         * available.
         *
         * @param moshi the [Moshi] instance to use when attempting to deserialize [ApiError] from
         *  the [HttpException]
         * @param error the error to convert to a [Result], used as the cause of the generic
         *  error message
         * @param tag the name of the operation being performed, used for generic error
         *  messages
         */
        @JvmStatic
        fun <Data> toFailure(
            moshi: Moshi,
            error: Throwable,
            tag: String,
        ): Result<Data> {
            // Non-HTTP failures have no body, so they go straight to the generic message below.
            val httpException = error as? HttpException
            // string() consumes the error body, so it can be read only once.
            val errorBody = httpException?.response()?.errorBody()?.string()

            // If the response can't be parsed, fall back to a generic error below
            val errorResponse = errorBody?.let {
                try {
                    // The message and details are all nullable, so a body such as {} still parses
                    // into an ApiError, with an empty message.
                    moshi.adapter(ApiError::class.java).fromJson(it)
                } catch (e: Exception) {
                    null // Ignore
                }
            }

            return if (errorResponse == null) {
                // The original error is kept as the cause only on this generic path. A parsed
                // server message is reported without a cause.
                Result.failure(MochaSdkException("$tag failed", error))
            } else {
                // Append the message of the first detail, if there is one
                val detailsMessage = errorResponse.details?.bodies
                    ?.firstOrNull()
                    ?.message
                    ?.let { " ($it)" }
                    ?: ""
                // For example, message "Bad request" with a first detail "x missing" gives "Bad
                // request (x missing)". With no message and no detail, the generic message is
                // used instead.
                val fullMessage = "${errorResponse.message.orEmpty()}$detailsMessage"
                if (fullMessage.isEmpty()) {
                    Result.failure(MochaSdkException("$tag failed", error))
                } else {
                    Result.failure(MochaSdkException(fullMessage))
                }
            }
        }
    }
}
