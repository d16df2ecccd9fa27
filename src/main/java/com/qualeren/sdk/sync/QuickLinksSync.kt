/*
 * Implements the full-sync step for quick links. It fetches the list from the given url and swaps
 * the stored rows in one transaction. It then records the ref and pushes the converted links to
 * the in-memory quick links stream.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.requireNonNull
import extensions.executeAndGetBody

/**
 * Always a full sync: downloads the quick links list that the data object points at, replaces
 * the stored quick links with it and tells the quick links stream.
 */
internal class QuickLinksSync(
    onSyncFinished: () -> Boolean,
) : FullSyncJob(SyncType.QUICK_LINKS, onSyncFinished) {

    init {
        DiComponents.sync.inject(this)
    }

    override fun saveFullData(url: String, refBeforeUpdate: String) {
        val component = DiComponents.sync
        // A null body ends the sync early, leaving the stored links and the saved ref as they
        // were.
        val quickLinks = component.syncApiProvider.get().fetchQuickLinks(url).executeAndGetBody() ?: return
        val entities = quickLinks.map {
            QuickLinkEntity(it.uid.requireNonNull("ApiQuickLink Missing: uid"), it.title, it.link, it.thumbnail, it.value)
        }
        val database = component.database.database
        // Delete and insert share one transaction, so readers never see the table emptied but not
        // yet refilled.
        database.runInTransaction {
            database.quickLinkDao().deleteAll()
            database.quickLinkDao().insert(entities)
        }
        helper.storePreference("", refBeforeUpdate, null)
        syncLog.logEvent("$this (quick links=${entities.size})")

        // Each stored link string is turned into a link object by the app module's factory before
        // it is emitted.
        val linkFactory = (DiComponents.framework as AppModule).mochaLinkFactory()
        component.quickLinks.onNext(entities.map { QuickLink(it.uid, it.title, linkFactory.createLink(it.link), it.thumbnail) })
    }
}
