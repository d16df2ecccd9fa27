package com.qualeren.sdk.internal

/**
 * An ordered Set of Package IDs of known web browsers.
 */
internal val BrowserPackages: Set<String> = setOf(
    "mark.via.gp",
    "com.ksmobile.cb",
    "mobi.mgeek.TunnyBrowser",
    "com.kiwibrowser.browser",
    "com.mx.browser",
    "com.apusapps.browser",
    "acr.browser.barebones",
    "com.yandex.browser.lite",
    "com.google.android.apps.searchlite",
    "com.android.chrome",
    "com.opera.browser",
    "com.sec.android.app.sbrowser",
    "org.mozilla.focus",
    "com.microsoft.emmx",
    "com.hsv.freeadblockerbrowser",
    "com.cloudmosa.puffinFree",
    "com.UCMobile.intl",
    "com.brave.browser",
    "com.yandex.browser",
    "org.mozilla.firefox",
    "com.cake.browser",
    "com.opera.touch",
    "com.noxgroup.app.browser",
    "com.ucturbo",
    "com.mi.globalbrowser.mini",
    "com.vivaldi.browser",
)
