/*
 * Send states of a stored event, each paired with a lowercase string value.
 */
package com.qualeren.sdk.events.internal.data

internal enum class EventStatus(@JvmField val value: String) {

    PENDING("pending"),

    SENDING("sending"),

    SUCCESS("success");
}
