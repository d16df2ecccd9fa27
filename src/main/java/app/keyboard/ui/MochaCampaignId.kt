/*
 * Wraps a campaign identifier string; equality and hashing compare that string.
 */
package app.keyboard.ui

data class MochaCampaignId(
  val value: String
)
