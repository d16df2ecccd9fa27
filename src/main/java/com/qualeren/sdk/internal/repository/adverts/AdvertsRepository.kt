package com.qualeren.sdk.internal.repository.adverts

import android.annotation.SuppressLint
import cache.CacheManager
import com.qualeren.sdk.AdvertResults
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.ime.KeyboardContextTracker
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker

/**
 * Publishes the adverts whose triggers are active and whose trigger conditions currently hold.
 *
 * The adverts are recalculated when the IME context emits and when the trigger conditions state
 * reports a change.
 */
@SuppressLint("CheckResult")
internal class AdvertsRepository {

  internal lateinit var triggerConditionsState: ConditionChecker
  internal lateinit var imeContext: KeyboardContextTracker
  internal lateinit var proxy: ProductDatabaseHolder

  /**
   * Latest adverts for observers.
   */
  val advertResults = d1.o_2<AdvertResults>()

  /**
   * Holds at most 5 entries.
   */
  val cache = CacheManager(5)

  init {
    // The fields below are set asynchronously, so filterByConditions or the update actions used
    // before this finishes hit uninitialized lateinit properties.
    asyncWithCallback({
      (DiComponents.framework as AppModule).apply {
        proxy = dataSource
        imeContext = keyboardContextTrackerProvider.get()
        triggerConditionsState = conditionCheckerProvider.get()
        imeContext
            .contextSubject
            .observeOn(fg.a_2.a())
            .subscribeOn(fg.a_2.a())
            .subscribe { TriggerUpdateAction(this@AdvertsRepository).invoke() }
        triggerConditionsState.locationListener = TriggerUpdateAction(this@AdvertsRepository)
      }
    }, null)
  }

  /**
   * Triggers with a null advert id are dropped even when their conditions hold.
   */
  internal fun filterByConditions(it: List<TriggerEntity>): List<String> =
      it.filter { trigger -> trigger.conditions.all(triggerConditionsState::matches) }.mapNotNull { it.advertId }

}
