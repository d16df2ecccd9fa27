/*
 * Empty marker type shared by the success, failure and cancellation events.
 */
package com.qualeren.sdk.sync

internal interface SyncEvent
