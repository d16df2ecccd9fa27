/*
 * Takes the pack view, typed over emoji views, that callbacks are sent to.
 */
package app.di2

import emoji.vibes.EmojiView

interface PackCallbackRegistry {
  fun setCallback(callback: PackView<EmojiView>)
}
