/*
 * Declares keyboard theme storage for rows carrying JSON: fetch by limit or uid, insert, update,
 * delete by uid, count and clear.
 */
package com.qualeren.sdk.internal.framework.database

interface KeyboardThemeDao {
  fun findThemes(limit: Int): List<KeyboardThemeEntity>

  fun findByUid(uid: String): KeyboardThemeEntity?

  fun insertThemes(vibes: List<KeyboardThemeEntity>)

  fun updateThemes(vibeList: List<KeyboardThemeEntity>)

  fun deleteByUids(uids: List<String>)

  fun count(): Int

  fun deleteAll()
}
