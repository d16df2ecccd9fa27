/*
 * Runs triggerUpdate for the repository through asyncWithCallback and gives its resulting advert
 * list to a PostAdvertsAction.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.internal.asyncWithCallback

internal class TriggerUpdateAction(
    private val repository: AdvertsRepository
) : Function0<Unit> {
  override fun invoke() {
    asyncWithCallback({ triggerUpdate(repository) }, PostAdvertsAction(repository))
  }
}
