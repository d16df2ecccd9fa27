/*
 * Receives each incoming emoji search database item and the connection event.
 */
package app.content

import emoji.vibes.EmojiSearchDatabases
import listeners.BaseListener

interface ContentListener: BaseListener {
    fun onItemReceived(item: EmojiSearchDatabases)
    fun onConnected()
}
