package com.qualeren.sdk.internal.repository.conversations

// Mode 0 orders (id, conversation) pairs by last update, oldest first;
// any other mode orders pairs by their numeric second value, highest first.
internal class ConversationComparator<T>(val mode: Int) : Comparator<T> {
  /**
   * Casts are unchecked; mode 0 needs Pair<String, Conversation> items and other modes need a
   * Number second, or a ClassCastException is thrown.
   */
  override fun compare(p0: T, p1: T): Int =
    when (mode) {
      0 -> compareValues(
        (p0 as Pair<String, Conversation>).second.lastUpdated,
        (p1 as Pair<String, Conversation>).second.lastUpdated,
      )
      else -> compareValues(
        ((p1 as Pair<*, *>).second as Number).toDouble(),
        ((p0 as Pair<*, *>).second as Number).toDouble(),
      )
    }
}
