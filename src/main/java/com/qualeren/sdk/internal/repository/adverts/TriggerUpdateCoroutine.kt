package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.dateTimeFormatter
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

internal suspend fun triggerUpdate(repository: AdvertsRepository): List<Advert> {
  return try {

    // The same formatted timestamp is used for both queries, so triggers and products are matched
    // at one instant.
    val time = LocalDateTime.now().format(dateTimeFormatter)
    // Skip triggers that were shown less than their minimum interval ago
    val validTriggers = repository.proxy.database.triggerDao().findActiveTriggers(time)
        .filter {
          val lastShownAt = it.lastShownAt
          // A trigger with no lastShownAt, or with a non-positive interval, always passes.
          lastShownAt == null ||
              it.minIntervalMinutes <= 0 ||
              Duration.between(lastShownAt, LocalDateTime.now()).toMinutes() >= it.minIntervalMinutes
        }

    repository
        .filterByConditions(validTriggers)
        .let { channelNames ->
          repository.proxy.database.productDao().findProductsByChannels(channelNames, time)
        }
        .map { product ->
          Advert(
              product.imageUrl,
              product.width,
              product.height,
              product.clickUrl,
              product.description,
              product.destinationUrl
          )
        }

  } catch (e: Exception) {
    ok.a_2.a(
        MochaSdkException("Exception in AdvertsRepository/triggerUpdate: ${e.message}", e)
    )

    // On any exception the error is reported and an empty list is returned, which still gets
    // posted and clears the adverts.
    emptyList()
  }
}
