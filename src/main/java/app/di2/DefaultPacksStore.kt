/*
 * Records at most two default sticker pack ids in named preferences and checks whether an id is
 * among them.
 */
package app.di2

import android.content.Context
import app.keyboard.support.PreferencesHelper

class DefaultPacksStore(context: Context) {
  private val prefs = PreferencesHelper.getNamedPreferencesDefault(context, "default_packs")

  fun addDefaultPack(packId: String) {
    val existing = prefs.getStringSet("default_sticker_packs_ids", LinkedHashSet())!!
    // The set is copied before editing because the set returned by getStringSet must not be
    // modified. With {a, b} stored, adding c is ignored.
    val updated = HashSet(existing)
    if (updated.size < 2) {
      updated.add(packId)
      prefs.edit().putStringSet("default_sticker_packs_ids", updated).apply()
    }
  }

  fun isDefaultPack(packId: String): Boolean {
    val stored = prefs.getStringSet("default_sticker_packs_ids", LinkedHashSet())!!
    return stored.contains(packId)
  }
}
