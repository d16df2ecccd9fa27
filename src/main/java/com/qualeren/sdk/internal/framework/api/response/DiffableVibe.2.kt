package com.qualeren.sdk.internal.framework.api.response

/**
 * Common shape for diff entries: uid identifies the vibe and diffOperation says what to do with
 * it.
 */
internal interface DiffableVibe {
  val uid: String?
  val diffOperation: String?
}
