package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.events.SdkSearchPerformedEvent
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.Conversation
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.search.SearchRepository
import reporting.ErrorReporter

/**
 * Used to search and interact with Mocha Vibes
 */
@Keep
class MochaSdkSearch internal constructor() {

    /**
     * These are assigned only in init when DiComponents.appComponent is non-null. Otherwise, the
     * first use of any of them throws UninitializedPropertyAccessException.
     */
    internal lateinit var searchRepository: SearchRepository
    internal lateinit var imeRepository: KeyboardContextResolver
    internal lateinit var conversationsRepository: ConversationCache
    internal lateinit var clientConfigRepository: ClientConfigRepository

    init {
        // The component is cast to RepositoryComponent. Any other implementation fails here
        // with a ClassCastException.
        DiComponents.appComponent?.let { component ->
            val appComponent = component as RepositoryComponent
            searchRepository = appComponent.searchRepository.get()
            imeRepository = appComponent.imeRepository.get()
            conversationsRepository = appComponent.conversationsRepository.get()
            clientConfigRepository = appComponent.clientConfigRepository.get()
        }
    }

    /**
     * LiveData for observing search results.
     *
     * @return LiveData containing the live search results.
     */
    fun searchResultsLiveData(): LiveData<SearchResults> = searchRepository.results

    /**
     * Performs a search.
     *
     * @param search A Search providing additional details about the environment.
     * @param resultsCallback Callback invoked when search results are available.
     */
    @JvmOverloads
    fun search(search: Search, resultsCallback: ((SearchResults) -> Unit)? = null) {
        // The keyboard context is refreshed from this search's EditorInfo before the query is
        // handed to the search repository.
        imeRepository.updateEditorInfo(search.editorInfo)
        searchRepository.search(search, resultsCallback)
        // Blank queries still run, but only non-blank text is reported as a performed search.
        if (!search.text.isBlank()) {
            ErrorReporter.get().trackEvent(SdkSearchPerformedEvent())
        }
    }

    /**
     * Sets the default [SearchChannel].
     *
     * @param channel the channel to use by default
     * */
    fun setDefaultChannel(channel: SearchChannel = SearchChannel.defaultChannel) {
        // The channel is stored by its name, so renaming an enum entry breaks previously saved
        // preferences.
        clientConfigRepository.preferences.searchDefaultChannel = channel.name
    }

    /**
     * Configures the maximum number of words kept for each conversation, clamped to 5..100.
     * The oldest words are dropped first when new text is added.
     *
     * @param limit maximum number of words to keep for each conversation
     */
    fun configureConversations(limit: Int) {
        // Values outside 5..100 are clamped. For example, 3 becomes 5 and 250 becomes 100.
        conversationsRepository.limit = limit.coerceAtMost(100).coerceAtLeast(5)
    }

    /**
     * Updates an existing conversation or creates a new one with the words of the provided text.
     *
     * @param conversationId identifier for the conversation
     * @param text most recent contents of the conversation identified by conversationId
     * @param search optional Search object for matching top vibes for conversation identified by conversationId
     */
    @JvmOverloads
    fun updateConversation(conversationId: String, text: String, search: Search? = null) {
        // Tokens are appended, then trimmed from the front. With a limit of 5, 4 stored words and
        // 3 new ones, the 2 oldest are dropped.
        val tokens = conversationsRepository.tokenizer.lookup(text).terms
        val conversations = conversationsRepository.conversations
        val conversation = conversations.getOrPut(conversationId) { Conversation(conversationId) }
        conversationsRepository.limit.let { limit ->
            conversation.words.addAll(tokens)
            // Drop the oldest words beyond the limit
            while (conversation.words.size > limit) {
                // Index 0 holds the oldest word because new tokens are always appended at the end.
                conversation.words.removeAt(0)
            }
        }
        // The timestamp is set before expiry and size trimming run, so the conversation just
        // written ranks as the most recent.
        conversation.lastUpdated = System.currentTimeMillis()
        conversationsRepository.removeExpired()
        // When over capacity, only the maxSize most recently updated conversations are kept. The
        // rest are discarded, including their words.
        if (conversations.size > conversationsRepository.context.maxItems) {
            conversations
                .toList()
                .sortedByDescending { it.second.lastUpdated }
                .take(conversationsRepository.context.maxItems)
                .toMap()
                .let { subset ->
                    conversations.clear()
                    // The map is cleared and refilled in place, because conversations is the
                    // repository's own map, not a copy.
                    conversations.putAll(subset)
                }
        }
        // Matching runs only when a Search is supplied, and it runs after the update so it sees
        // the new words.
        search?.let { matchConversation(conversationId, it) }
    }

    /**
     * Finds the top vibes matching the specified conversation identity. Will do nothing if no
     * conversation exists with the provided conversationId.
     *
     * @param conversationId identifier for a conversation
     * @param search search whose query text will be replaced with the words from the referenced conversation
     * @param resultsCallback optional callback for handling search results
     */
    @JvmOverloads
    fun matchConversation(
        conversationId: String,
        search: Search,
        resultsCallback: ((SearchResults) -> Unit)? = null
    ) {
        // Expired conversations are purged first so they are never matched.
        conversationsRepository.removeExpired()
        conversationsRepository.conversations[conversationId]?.let { conversation ->
            val words = conversation.words.toList().joinToString(" ")
            // The words are joined with single spaces and set as the query text on a clone, not on
            // the caller's Search.
            searchRepository.search(search.clone().text(words), resultsCallback)
        }
    }

    /**
     * Clear the outstanding search query
     *
     * @param channel - The channel to clear search results for.
     */
    @JvmOverloads
    fun clear(channel: SearchChannel = SearchChannel.defaultChannel) {
        searchRepository.reset(channel)
    }

    /**
     * Add a keyboard context rule to handle custom contexts
     *
     * A rule is a function that maps some EditorInfo/other data to a KeyboardContext
     *
     * @param rule - A function that maps EditorInfo to a KeyboardContext
     */
    fun addKeyboardContextRule(rule: KeyboardContextRule) {
        // Rules are only appended. Nothing here removes or deduplicates them.
        imeRepository.imeContext.rules.add(rule)
    }

    fun updateEditorInfo(editorInfo: EditorInfo?): KeyboardContext =
        imeRepository.updateEditorInfo(editorInfo = editorInfo)

    companion object
}
