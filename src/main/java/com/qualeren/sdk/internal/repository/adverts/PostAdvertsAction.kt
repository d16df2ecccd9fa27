/*
 * Callback that wraps a computed advert list in AdvertResults and passes it to the repository's
 * advertResults through i.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.Advert
import com.qualeren.sdk.AdvertResults

internal class PostAdvertsAction(
    private val repository: AdvertsRepository
) : Function1<List<Advert>, Unit> {
  override fun invoke(adverts: List<Advert>) {
    repository.advertResults.i(AdvertResults(adverts))
  }
}
