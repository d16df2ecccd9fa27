/*
 * Shares one LocaleResolver as the plain function ClientConfigResolver calls.
 */
package com.qualeren.sdk.internal.framework.data

internal val localeResolver: (String?, List<String>) -> String? = LocaleResolver()
