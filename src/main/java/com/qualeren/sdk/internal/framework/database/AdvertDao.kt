package com.qualeren.sdk.internal.framework.database

/**
 * Stores adverts keyed by uid; delete takes uids.
 */
internal interface AdvertDao {

  fun insert(adverts: List<AdvertEntity>)

  fun update(adverts: List<AdvertEntity>)

  fun delete(uids: List<String>)

  fun deleteAll()

  fun count(): Int

  /** The adverts among [uids] that are valid at [time] (a time in the stored date-time format). */
  fun findValid(uids: List<String>, time: String): List<AdvertEntity>
}
