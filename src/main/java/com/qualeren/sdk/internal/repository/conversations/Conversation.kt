package com.qualeren.sdk.internal.repository.conversations

internal class Conversation(val conversationId: String) {

  /** The last time the conversation was updated in millis since epoch */
  var lastUpdated = System.currentTimeMillis()

  /** The list of words contained in the conversation. */
  val words = mutableListOf<String>()

  override fun toString(): String {
    return "Conversation(id='$conversationId', lastUpdated=$lastUpdated, _words=${words.joinToString()})"
  }

  /**
   * Equality and hashCode use only conversationId, so two instances with different words or
   * lastUpdated still compare equal and collide as set or map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Conversation) return false

    if (conversationId != other.conversationId) return false

    return true
  }

  override fun hashCode(): Int {
    return conversationId.hashCode()
  }
}
