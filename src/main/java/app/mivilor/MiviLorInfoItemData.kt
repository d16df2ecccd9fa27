/*
 * Pairs title and description string resource ids, defaulting to social hub strings.
 */
package app.mivilor

import com.calsara.wrc.keyboard.R

data class MiviLorInfoItemData(
    val titleResource: Int = R.string.mocha_social_hub_title,
    val descriptionResource: Int = R.string.mocha_social_hub_info_item_description,
)
