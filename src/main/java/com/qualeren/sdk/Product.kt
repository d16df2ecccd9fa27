/*
 * Holds one product result; as a data class its equality covers every constructor field, including
 * the internal score, rank and rootDomain.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep data class Product internal constructor(
  val id: String,
  @JvmField internal val score: Double,
  val name: String?,
  val shortName: String?,
  val sector: String?,
  val price: String?,
  val link: MochaLink,
  val offerLabel: String?,
  @JvmField internal val rank: Int,
  @JvmField internal val rootDomain: String?,
  val site: String?,
  val thumbnail: String?,
  val logo: String?,
) : SearchResult() {
  /**
   * A null shortName yields the text "null" here, not an empty string.
   */
  override val logName: String
    get() = shortName.toString()

  override fun toString() = "Product(id='$id', shortName=$shortName)"
}
