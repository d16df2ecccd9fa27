/*
 * Computes the adverts to publish. Triggers returned by querySuggestions for the current time are
 * filtered by rate limit, then by their conditions. The valid adverts they point to are mapped to
 * public Advert values. Any exception is reported through ok.a_2.a and yields an empty list.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.DateFormats.dateTimeFormatter
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

internal suspend fun triggerUpdate(repository: AdvertsRepository): List<Advert> {
  return try {

    // The same formatted timestamp is passed to both DAO queries.
    val time = LocalDateTime.now().format(dateTimeFormatter)
    // Skip triggers that were shown less than their minimum interval ago
    val validTriggers = repository.proxy.database.triggerDao().querySuggestions(time)
        .filter {
          val lastShownAt = it.lastDisplayed
          // Example: with a limit of 30 minutes and a last display 20 minutes ago, 20 < 30, so the
          // trigger is dropped. A limit of zero or less never drops a trigger.
          lastShownAt == null ||
              it.rateLimitMinutes <= 0 ||
              Duration.between(lastShownAt, LocalDateTime.now()).toMinutes() >= it.rateLimitMinutes
        }

    repository
        .filterByConditions(validTriggers)
        .let { advertIds ->
          repository.proxy.database.advertDao().findValid(advertIds, time)
        }
        .map { advert ->
          Advert(
              advert.image,
              advert.imageWidth,
              advert.imageHeight,
              advert.link,
              advert.uid,
              advert.title
          )
        }

  } catch (e: Exception) {
    ok.a_2.a(
        MochaSdkException("Exception in AdvertsRepository/triggerUpdate: ${e.message}", e)
    )

    emptyList()
  }
}
