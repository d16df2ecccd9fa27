/*
 * Shows social feed cards in a RecyclerView, with an optional tutorial card in front. When
 * showTutorial is true, adapter position 0 is the tutorial and position n shows items[n - 1];
 * otherwise positions map straight to items. Card holders are styled once in onCreateViewHolder
 * and filled on each bind. Taps on play, share and more go through ItemClickListener to one of the
 * three callbacks, with the item and its index in items. Only the tutorial card's close icon uses
 * onTutorialClose.
 */
package app.mivilor

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.mivilor.MiviLorViewHolder.InfoViewHolder
import app.mivilor.MiviLorViewHolder.ItemViewHolder
import app.bindings.MiviLorCardBinding
import app.bindings.MiviLorInfoItemBinding
import app.utils.KeyboardUtils
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.qualeren.keyboard.miviLor.internal.MiviLorContract

import screens.ClickHandler

class MiviLorListAdapter constructor(
    private val styles: MiviLorStyles,
    val onItemPlayClick: (MiviLorContract.ItemView, Int) -> Unit,
    val onItemShareClick: (MiviLorContract.ItemView, Int) -> Unit,
    val onItemMoreClick: (MiviLorContract.ItemView, Int) -> Unit,
    val onTutorialClose: () -> Unit,
    private val tutorialInfo: MiviLorInfoItemData
) :
    RecyclerView.Adapter<MiviLorViewHolder>() {

    /**
     * items, showTypeIcons and showTutorial are plain properties with no setter logic. Changing
     * one does not notify the RecyclerView, so whoever changes them must call a notify method
     * before the new values appear.
     */
    var items: List<MiviLorContract.ItemView> = listOf()
    /**
     * When false, the type badge is hidden on the next bind and setItem is not called on the card
     * binding.
     */
    var showTypeIcons: Boolean = true
    /**
     * When true, the count grows by one and every item shifts down one position.
     */
    var showTutorial: Boolean = false


    /**
     * type selects the callback: 0 is play, 1 is share and 2 is more; any other value does
     * nothing. itemIndex is the index in items, not the adapter position, so the tutorial offset
     * is already removed.
     */
    private class ItemClickListener constructor(
        val adapter: MiviLorListAdapter,
        val item: MiviLorContract.ItemView,
        val itemIndex: Int,
        val type: Int
    ) :
        View.OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                0 -> adapter.onItemPlayClick(item, itemIndex)
                1 -> adapter.onItemShareClick(item, itemIndex)
                2 -> adapter.onItemMoreClick(item, itemIndex)
                else -> {
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 5 items with the tutorial shown gives 6 rows; with it hidden, 5.
        return items.size + if (showTutorial) 1 else 0
    }

    /**
     * Returns 1 for the tutorial and 0 for a card. onCreateViewHolder builds a card for 0 and a
     * tutorial for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        val infoItemType = 1
        val itemType = 0

        return if (showTutorial && position == 0) {
            infoItemType
        } else {
            itemType
        }
    }

    /**
     * New click listeners are set on every bind and replace those from the holder's last item, so
     * a recycled card never reports an item it no longer shows.
     */
    override fun onBindViewHolder(holderItem: MiviLorViewHolder, position: Int) {
        when (holderItem) {
            is ItemViewHolder -> {
                // The tutorial card occupies the first position when shown
                val itemPosition = if (showTutorial) {
                    // Example: with the tutorial shown, position 3 reads items[2], and 2 is also
                    // the index passed to the listeners.
                    position - 1
                } else {
                    position
                }
                val item = items.get(itemPosition)
                holderItem.binding.titleText.text = item.title
                holderItem.binding.timeText.text = item.date
                holderItem.binding.shareIcon.setOnClickListener(ItemClickListener(this, item, itemPosition, 1))
                holderItem.binding.moreButton.setOnClickListener(ItemClickListener(this, item, itemPosition, 2))
                // The skeleton loader shape is passed as the first argument and the image URL
                // second, cropped to fill the thumbnail.
                holderItem.binding.thumbnail.loadImage(
                    styles.getKeyboardStyles().kb_error_bar_skeleton_loader_shape.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape), item.imageUrl, ImageView.ScaleType.CENTER_CROP
                )
                // Only YOUTUBE and TWITCH cards show the play icon, and only they get a play
                // listener. Other cards have the icon GONE.
                if (item.type == SocialPlatform.YOUTUBE || item.type == SocialPlatform.TWITCH) {
                    holderItem.binding.playIcon.visibility = View.VISIBLE
                    holderItem.binding.playIcon.setOnClickListener(ItemClickListener(this, item, itemPosition, 0))
                } else {
                    holderItem.binding.playIcon.visibility = View.GONE
                }


                if (showTypeIcons.not()) {
                    holderItem.binding.typeImage.visibility = View.GONE
                } else {
                    holderItem.binding.typeImage.visibility = View.VISIBLE
                    // UNDEFINED yields null, and for it setImageResource is skipped. Any other
                    // unmapped value throws.
                    val itemIcon: Number? = when (item.type) {

                        SocialPlatform.YOUTUBE -> R.drawable.mocha_social_hub_youtube
                        SocialPlatform.TWITCH -> R.drawable.mocha_social_hub_twitch
                        SocialPlatform.TWITTER -> R.drawable.mocha_social_hub_twitter
                        SocialPlatform.FACEBOOK -> R.drawable.mocha_social_hub_facebook
                        SocialPlatform.INSTAGRAM -> R.drawable.mocha_social_hub_instagram
                        SocialPlatform.RSS -> R.drawable.mocha_social_hub_rss
                        SocialPlatform.TIKTOK -> R.drawable.mocha_social_hub_tiktok
                        SocialPlatform.UNDEFINED -> null

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // The icon is typed as Number? so that UNDEFINED can give null, and it is
                    // turned back into an Int resource id here.
                    itemIcon?.let {
                        holderItem.binding.typeImage.setImageResource(itemIcon.toInt())
                    }
                    holderItem.binding.setItem(item)
                }
            }
            else -> {}
        }
    }

    /**
     * Card views are made for view type 0 and tutorial views for anything else, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MiviLorViewHolder {
        return when (viewType) {
            0 -> ItemViewHolder(
                MiviLorCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                    .apply {
                        playIcon.setImageDrawable(
                            styles.getKeyboardStyles().kb_social_card_play_icon.getValue(
                                R.drawable.mocha_kb_social_card_play_icon
                            )
                        )
                        shareIcon.setImageDrawable(
                            styles.getKeyboardStyles().kb_social_card_share_icon.getValue(
                                R.drawable.mocha_kb_social_card_share_icon
                            )
                        )
                        titleText.setTextColor(
                            styles.getKeyboardStyles().kb_social_card_title_text.getValue(R.color.mocha_kb_social_card_title_text)
                        )
                        timeText.setTextColor(
                            styles.getKeyboardStyles().kb_social_card_time_text.getValue(R.color.mocha_kb_social_card_time_text)

                        )
                        moreButton.setTextColor(
                            styles.getKeyboardStyles().kb_social_card_more_button_text.getValue(R.color.mocha_kb_social_card_more_button_text)

                        )

                        // Every card has the same fixed width from the dimension resource and
                        // fills the list's height.
                        root.layoutParams = RecyclerView.LayoutParams(
                            parent.resources.getDimensionPixelSize(R.dimen.mocha_social_hub_item_width),
                            RecyclerView.LayoutParams.MATCH_PARENT
                        )
                        // Sets the scale type on the inner image view once, and binding also
                        // passes CENTER_CROP on each load.
                        thumbnail.image.scaleType = ImageView.ScaleType.CENTER_CROP
                        thumbnail.setForeground(
                            styles.getKeyboardStyles().kb_social_card_protection_shape.getValue(R.drawable.mocha_kb_social_card_protection_shape)                        )
                        // A single color is used for every state of the type badge.
                        typeImage.imageTintList = ColorStateList.valueOf(
                            styles.getKeyboardStyles().kb_social_card_item_foreground_color.getValue(R.color.mocha_kb_social_card_item_foreground_color)

                        )
                        typeImage.background = styles.getKeyboardStyles().kb_social_card_item_background_shape.getValue(R.drawable.mocha_kb_social_card_item_background_shape)

                    }
            )
            else -> InfoViewHolder(
                MiviLorInfoItemBinding.inflate(
                    KeyboardUtils.layoutInflater(parent.context),
                    parent,
                    false
                ).apply {
                    // The tutorial card is built and filled here and is never touched in
                    // onBindViewHolder, whose branch for non-card holders does nothing.
                    close.setImageDrawable(
                        styles.getKeyboardStyles().kb_social_tutorial_close_type_icon.getValue(R.drawable.mocha_kb_social_tutorial_close_type_icon)
                    )
                    // The close icon's click goes through ClickHandler with the close callback.
                    close.setOnClickListener(ClickHandler(onTutorialClose))
                    infoItem.background = styles.getKeyboardStyles().kb_social_tutorial_background_shape.getValue(R.drawable.mocha_kb_social_tutorial_background_shape)
                    description.setTextColor(
                        styles.getKeyboardStyles().kb_social_tutorial_title_text.getValue(R.color.mocha_kb_social_tutorial_title_text)
                    )
                    description.setText(tutorialInfo.titleResource)

                    title.setTextColor( styles.getKeyboardStyles().kb_social_tutorial_body_text.getValue(R.color.mocha_kb_social_tutorial_body_text) )
                    title.setText(tutorialInfo.descriptionResource)

                    // The binding is stored on infoItem, the same view that InfoViewHolder uses as
                    // its item view.
                    infoItem.binding = this
                }
            )

        }
    }
}


/**
 * Sealed, so a holder is always either a card or the tutorial, and onBindViewHolder checks which
 * one it has.
 */
sealed class MiviLorViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    class ItemViewHolder constructor(val binding: MiviLorCardBinding) :
        MiviLorViewHolder(binding.root)

    /**
     * Uses binding.infoItem rather than binding.root as the item view and does not keep the
     * binding. The binding stays reachable through infoItem.binding.
     */
    class InfoViewHolder constructor(binding: MiviLorInfoItemBinding) :
        MiviLorViewHolder(binding.infoItem)

}
