/*
 * Gives framework code one place holding content notifications, created with the store.
 */
package com.qualeren.sdk.internal.framework.data

import bh.a_2
import bh.b_2
import com.qualeren.sdk.content.ContentNotification

internal class FrameworkDataStore {
    val notifications: b_2<ContentNotification> = a_2()
}
