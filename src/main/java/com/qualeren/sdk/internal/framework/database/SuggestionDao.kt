/*
 * Declares suggestion storage: text search within categories up to a limit, paging from a uid,
 * inserts of suggestions and their categories, delete by uid, clear and count.
 */
package com.qualeren.sdk.internal.framework.database

internal interface SuggestionDao {

  fun searchSuggestions(query: String, limit: Int, categories: Set<String>): Array<SuggestionEntity>

  fun findSuggestionsPage(uid: String, query: Int): Array<SuggestionEntity>

  fun insertSuggestions(uid: List<SuggestionEntity>): List<Long>

  fun insertCategories(categories: List<SuggestionCategoryEntity>)

  fun deleteByUids(uids: List<String>)

  fun deleteAll()

  fun count(): Int
}
