/*
 * Holds a stored brand row and converts it to the public Brand model. The link is passed through a
 * MochaLinkFactory, and the thumbnail and icon URLs are run through resizeImageUrl.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.qualeren.sdk.internal.resizeImageUrl

internal data class BrandEntity(
  val id: Int,
  val uid: String,
  val type: String,
  val title: String?,
  val shortName: String?,
  val link: String?,
  val offerLabel: String?,
  val description: String?,
  val mochaRank: Int,
  val rootDomain: String?,
  val site: String?,
  val thumbnail: String?,
  val icons: Array<String>?,
  val searchTerms: Array<String>?,
  val hashtags: Array<String>?,
  val keywords: Array<String>?,
  val searchUrl: String?,
  val recommendable: Boolean?,
) {

  fun toBrand(linkFactory: MochaLinkFactory): Brand {
    val link = linkFactory.createLink(this.link)
    // The resized thumbnail comes first, followed by the resized icons.
    val icons = ArrayList<String>()
    // A thumbnail that resizes to null is left out, and mapNotNull drops icons that resize to
    // null, so thumbnails can end up empty.
    val defaultIconUrl = resizeImageUrl(thumbnail)
    if (defaultIconUrl != null) icons.add(defaultIconUrl)
    this.icons?.let { brandIcons -> icons.addAll(brandIcons.mapNotNull { resizeImageUrl(it) }) }
    // score is fixed at 0.0, and keywords become a Set, so duplicate keywords collapse.
    // description, rootDomain, searchTerms, hashtags, recommendable and the Int id are not copied.
    return Brand(
      id = uid,
      type = type,
      score = 0.0,
      name = title,
      shortName = shortName,
      link = link,
      offerLabel = offerLabel,
      thumbnails = icons,
      rank = mochaRank,
      site = site,
      searchUrl = searchUrl,
      keywords = keywords?.toSet(),
    )
  }
}
