package com.qualeren.sdk.internal.framework.database

/**
 * Cached product row; only id, uid and externalId are required.
 */
class ProductEntity(
  val id: Int,
  val uid: String,
  val externalId: String,
  val name: String?,
  val shortName: String?,
  val sector: String?,
  val image: zj.i_2?,
  val thumbnail: zj.i_2?,
  val rootDomain: String?,
  val keywords: String?,
  val rank: Int?,
  val popularity: Int?,
  val searchTerms: String?,
)
