/*
 * Pairs a quick link with its analytics row, which may be null.
 */
package com.qualeren.sdk.internal.framework.database

internal class QuickLinkWithLinks(
  val quickLinkEntity: QuickLinkEntity,
  val analytic: AnalyticEntity?,
)
