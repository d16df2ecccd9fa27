/*
 * Declares vibe storage and lookup. It offers paging by query, with or without a type filter,
 * returning j1.f_2.b_2 values with Int keys. It also offers term searches with filters and limits,
 * icon and vibe lookups by uid, row id lookup and counts by type, plus insert, update, delete,
 * count and clear.
 */
package com.qualeren.sdk.internal.framework.database

internal interface VibeDao {

  fun pageVibesByQuery(query: String): j1.f_2.b_2<Int, VibeEntity>

  fun pageVibesByQueryAndType(query: String, category: String): j1.f_2.b_2<Int, VibeEntity>

  fun insertVibes(vibes: List<VibeEntity>): List<Long>

  fun findIconsByUid(vibeId: String): Array<String>

  fun findVibesByUid(vibeUid: String): Array<VibeEntity>

  fun updateVibes(vibeList: List<VibeCategory>)

  fun deleteByUids(uids: List<String>)

  fun count(): Int

  fun deleteAll()

  fun getRowIdByUid(uid: String): Long

  fun countByType(type: String): Long

  fun findVibesPage(limit: Int, offset: String, imageSize: String): Array<VibeEntity>

  fun searchVibesByTerms(terms: String, filter: List<String>, limit: Int): List<VibeEntity>

  fun searchVibes(term: String, vibes: List<String>, slicedTerm: Set<String>, limit: Int): List<VibeEntity>
}
