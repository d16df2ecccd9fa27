/*
 * Keeps conversations keyed by id in insertion order, next to a tokenizer built on two injected
 * data sources, and drops entries older than the configured expiry.
 */
package com.qualeren.sdk.internal.repository.conversations

import com.qualeren.sdk.internal.ConversationConfig
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.DataStore
import com.qualeren.sdk.internal.repository.search.FilteredTermsStore as Tokenizer

/**
 *  In memory cache of conversations keyed by conversation id.
 */
internal class ConversationCache(val context: ConversationConfig) {
  private val stopWords: DataStore = DiComponents.client()
  private val proxy = DiComponents.dataSource()
  val tokenizer: Tokenizer = Tokenizer(stopWords, proxy)

  var limit = 25

  private val expiryMillis = context.conversationExpiryDuration.toMillis()

  /**
   * Conversation id -> conversation
   */
  val conversations = LinkedHashMap<String, Conversation>()

  fun removeExpired() {
    conversations.entries.removeAll {
      // Equality counts as expired: with a 60000 ms expiry, an entry updated at 1000 is removed
      // from 61000 onward.
      System.currentTimeMillis() >= it.value.lastUpdated + expiryMillis
    }
  }
}
