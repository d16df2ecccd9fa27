package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory

/** A database representation of a `Product`. */
@Entity(tableName = "products")
internal data class ProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(index = true) val uid: String,
    val name: String?,
    @ColumnInfo(name = "short_name")
    val shortName: String?,
    @ColumnInfo(name = "sector")
    val sector: String?,
    val price: String?,
    val link: String?,
    @ColumnInfo(name = "offer_label")
    val offerLabel: String?,
    @ColumnInfo(name = "mocha_rank")
    val mochaRank: Int,
    @ColumnInfo(name = "root_domain")
    val rootDomain: String?,
    val site: String?,
    val thumbnail: String?,
    val logo: String?,
    val keywords: Array<String>?
) {

  /**
   * Arguments are positional and must follow Product's parameter order. Score is 0.0, the link
   * goes through the factory, and keywords are not passed.
   */
  fun toProduct(linkFactory: MochaLinkFactory) =
      Product(uid, 0.0, name, shortName, sector, price,
          linkFactory.createLink(link), offerLabel, mochaRank, rootDomain, site, thumbnail, logo)

}
