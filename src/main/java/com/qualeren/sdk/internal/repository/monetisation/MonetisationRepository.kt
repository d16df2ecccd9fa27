/*
 * Resolves a SignedLinkBuilder from the framework AppModule at construction and keeps it in
 * linkRepository; construction fails if the framework is not an AppModule.
 */
package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder

internal class MonetisationRepository {

    var linkRepository: SignedLinkBuilder

    init {
        val appModule = DiComponents.framework as AppModule
        linkRepository = appModule.linkBuilderProvider.get()
        appModule.mochaLinkFactory()
    }
}
