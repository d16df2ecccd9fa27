/*
 * Stores a keyboard theme by id and uid, with optional JSON text.
 */
package com.qualeren.sdk.internal.framework.database

data class KeyboardThemeEntity(
  val id: Int,
  val uid: String,
  val json: String?,
)
