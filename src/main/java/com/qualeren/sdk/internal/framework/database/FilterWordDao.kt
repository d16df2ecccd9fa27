package com.qualeren.sdk.internal.framework.database

/**
 * Stores filter words; deleteByIds removes the words of the given diff uids.
 */
internal interface FilterWordDao {

  fun count(): Int

  fun insertAll(filterWords: List<FilterWordEntity>)

  fun deleteByIds(filterWordIds: List<String>)

  fun deleteAll()

  fun countByName(name: String): Int
}
