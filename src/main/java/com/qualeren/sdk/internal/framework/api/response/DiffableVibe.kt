/*
 * The shared shape for items with a nullable uid and diffOperation string; ApiAdvert implements
 * it.
 */
package com.qualeren.sdk.internal.framework.api.response

internal interface DiffableVibe {
    val uid: String?
    val diffOperation: String?
}
