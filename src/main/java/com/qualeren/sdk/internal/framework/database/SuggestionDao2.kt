/*
 * Room access to the suggestions table, read and written as TriggerEntity rows; inserts replace
 * any row they conflict with.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface SuggestionDao2 {

  @Query("select count(*) from suggestions")
  fun count(): Int

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertSuggestions(suggestions: List<TriggerEntity>)

  @Query("delete from suggestions where uid in (:uids)")
  fun deleteSuggestions(uids: List<String>)

  @Query("delete from suggestions")
  fun deleteAll()

  /**
   * Takes the ten best suggestions_fts matches by rank and shifts each rank by −2 into value. It
   * then joins them back to suggestions by rowid and returns them best first.
   */
  @Query("select n.*, value from suggestions as n, (select rowid, rank - 2 as value from suggestions_fts where suggestions_fts match :query order by rank limit 10) as r where n.rowid = r.rowid order by r.value")
  fun querySuggestions(query: String): List<TriggerEntity>

  @Update
  fun updateSuggestions(suggestions: List<TriggerEntity>)

}
