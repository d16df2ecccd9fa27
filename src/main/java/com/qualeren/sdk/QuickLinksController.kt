/*
 * Callback that receives a clicked QuickLink and returns a Boolean result.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep interface QuickLinksController {
  fun onQuickLinkClick(quickLink: QuickLink): Boolean
}
