/*
 * Drives the keyboard's social hub screen: the presenter calls these Listener methods, and this
 * class turns them into changes to an item grid, an error bar, a filter strip and a video playback
 * card. onAttach must run before the list or filter methods, since it builds the adapter that
 * onItemsLoaded fills, and onError must run before onAttach because the adapter is given
 * infoItemData. A play click picks a controller as currentPlayer and loads the video. onStart then
 * mounts the player's view in the playback card, and onLoadEnd moves it into the keyboard's
 * selected slot and starts playback. detachCurrentPlayer stops and unmounts that player whenever
 * loading, retry or stop resets the screen.
 */
package app.mivilor

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.MiviLorContentBinding
import app.bindings.VideoItemBinding
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.providers.GridSpacingDecoration
import app.utils.layoutInflater
import app.mivilor.player.TwitchController
import app.mivilor.player.VideoPlayerView
import app.mivilor.player.YoutubeController
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.internal.MiviLorContract

class MiviLorViewImpl(
    private val context: Context,
    private val viewsHandler: KeyboardViewController,
    private val styles: MiviLorStyles,
    private val twitchController: TwitchController,
    private val youtubeController: YoutubeController,
    private val filtersAdapterFactory: FiltersAdapter.FilterAdapterParams,
    private val lifecycleOwner: LifecycleRegistry
) : MiviLorContract.Listener {

    /**
     * Set in onAttach; the playback card buttons and filter clicks call it, so they must not fire
     * before then.
     */
    lateinit var presenter: MiviLorContract.MiviLorView
    /**
     * Null until the first onItemClick, and until then detach, onStart and onLoadEnd do nothing;
     * nothing here sets it back to null.
     */
    private var currentPlayer: VideoPlayerView? = null
    /**
     * Built in onAttach; onItemsLoaded throws if it runs earlier.
     */
    private lateinit var adapter: MiviLorListAdapter
    /**
     * Only onError assigns this and onAttach reads it, so onAttach throws unless onError ran
     * first.
     */
    private lateinit var infoItemData: MiviLorInfoItemData

    /**
     * Inflated and themed at construction; the error text and the tint of its start icon use the
     * same theme colour so they match.
     */
    private val binding = MiviLorContentBinding.inflate(context.layoutInflater()).apply {
        background.setImageDrawable(styles.getBackgroundDrawable())
        val margin = context.resources.getDimensionPixelSize(R.dimen.mocha_social_hub_item_margin_horizontal)
        list.addItemDecoration(GridSpacingDecoration(margin, 4))
        errorText.setTextColor(
            styles.getKeyboardStyles().kb_error_bar_message_text.getValue(R.color.mocha_kb_error_bar_message_text)
        )
        TextViewCompat.setCompoundDrawableTintList(
            errorText,
            ColorStateList.valueOf(
                styles.getKeyboardStyles().kb_error_bar_message_text.getValue(R.color.mocha_kb_error_bar_message_text)
            )
        )
        errorBottomLine.background = styles.getKeyboardStyles().kb_error_bar_separator_shape
            .getValue(R.drawable.mocha_kb_error_bar_separator_shape)
    }

    /**
     * Built only on first read, in onItemClick or onStart, so a session that never plays a video
     * never inflates the card.
     */
    private val playbackBinding by lazy {
        VideoItemBinding.inflate(context.layoutInflater()).apply {
            background.setImageDrawable(styles.getBackgroundDrawable())
            videoContainer.background = styles.getKeyboardStyles().kb_social_card_preview_shape
                .getValue(R.drawable.mocha_kb_social_card_preview_shape)
            // Clips the video to the outline of the preview shape set just above, so the player's
            // content stays inside it.
            videoContainer.clipToOutline = true
            close.setImageDrawable(
                styles.getKeyboardStyles().kb_social_card_preview_close_type_icon
                    .getValue(R.drawable.mocha_kb_social_card_preview_close_type_icon)
            )
            videoLink.setImageDrawable(
                styles.getKeyboardStyles().kb_social_card_preview_share_type_icon
                    .getValue(R.drawable.mocha_kb_social_card_preview_share_type_icon)
            )
            expand.setImageDrawable(
                styles.getKeyboardStyles().kb_social_card_preview_expand_type_icon
                    .getValue(R.drawable.mocha_kb_social_card_preview_expand_type_icon)
            )
            // The three buttons only forward to the presenter: close reports that playback
            // stopped, while expand and the link button both open the selected link.
            close.setOnClickListener { presenter.onPlaybackStopped() }
            expand.setOnClickListener { presenter.openSelectedLink() }
            videoLink.setOnClickListener { presenter.openSelectedLink() }
            title.setTextColor(
                styles.getKeyboardStyles().kb_popup_title_text.getValue(R.color.mocha_kb_popup_title_text)
            )
        }
    }
    /**
     * Horizontal strip of filter items; onFiltersChanged and onLoadingChanged(true) place it in
     * the abc bar.
     */
    private val filterListView: RecyclerView by lazy {
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            val margin = it.resources.getDimensionPixelSize(R.dimen.mocha_social_hub_filter_item_margin)
            it.setPadding(margin, 0, margin, 0)
            // Lets items scroll under the side padding instead of being cut off at it.
            it.setClipToPadding(false)
            it.addItemDecoration(GridSpacingDecoration(margin, 4))
            // A size of 0 by 0 is match-constraint in ConstraintLayout, so the host bar's
            // constraints decide its size.
            it.layoutParams = ConstraintLayout.LayoutParams(0, 0)
        }
    }

    /**
     * Registered in onRetry and removed in onRefresh; of these callbacks, only configuration
     * changes do any work.
     */
    private val lifecycleObserver = object : KeyboardLifecycleCallbacks {
        override fun onConfigurationChanged() {
            // Re-setting the adapter recreates the item views; the scroll state is kept
            val recyclerView = binding.list
            val oldAdapter = recyclerView.adapter
            val oldLayoutManagerState = recyclerView.layoutManager?.onSaveInstanceState()
            recyclerView.adapter = null
            recyclerView.adapter = oldAdapter
            recyclerView.layoutManager?.onRestoreInstanceState(oldLayoutManagerState)
            // The background drawable is fetched again so it matches the new configuration.
            binding.background.setImageDrawable(styles.getBackgroundDrawable())
        }

        override fun onPause() {}
        override fun onResume() {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onDestroy() {}
        override fun onWindowFocusChanged() {}
    }

    override fun onRefresh() {
        // Stops configuration-change handling until onRetry registers the observer again.
        lifecycleOwner.unregister(lifecycleObserver)
    }

    override fun onRetry() {
        // Stops any playing video and clears the keyboard's selected and shown views before
        // listening for configuration changes again.
        detachCurrentPlayer()
        viewsHandler.clearSelection()
        viewsHandler.hideAll()
        lifecycleOwner.register(lifecycleObserver)
    }

    override fun onItemsLoaded(
        list: List<MiviLorContract.ItemView>,
        typeIconsVisible: Boolean,
        tutorialVisible: Boolean
    ) {
        val recyclerView = binding.list
        // Halts any running fling before the item set is replaced.
        recyclerView.stopScroll()
        adapter.showTypeIcons = typeIconsVisible
        adapter.notifyDataSetChanged()
        adapter.items = list
        adapter.notifyDataSetChanged()
        adapter.showTutorial = tutorialVisible
        adapter.notifyDataSetChanged()
        // Setting the adapter last swaps out the SkeletonLoaderAdapter that onStop installs.
        recyclerView.adapter = adapter
    }

    override fun onLoadStart() {
        // Shows the no-network message with the connection icon; onScrollEnd uses the same path
        // with the unknown-error message and the server icon.
        showErrorMessage(R.string.mocha_social_hub_no_network_error)
        binding.errorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            styles.getKeyboardStyles().kb_error_connection_type_icon
                .getValue(R.drawable.mocha_kb_error_connection_type_icon),
            null,
            null,
            null
        )
    }

    override fun onError(infoItemData: MiviLorInfoItemData) {
        // Only onAttach hands this value to the list adapter, so a call after onAttach does not
        // reach an adapter already built.
        this.infoItemData = infoItemData
    }

    override fun onLoadEnd() {
        val item = currentPlayer?.getView()
        if (item != null) {
            (item.parent as? ViewGroup)?.removeView(item)
            viewsHandler.setSelectedView(item)
            // Playback starts only here, once the view is in the selected slot;
            // detachCurrentPlayer turns it off again.
            currentPlayer?.setPlayWhenReady(true)
        }
    }

    override fun onItemClick(item: MiviLorContract.ItemView) {
        // Any other platform throws IllegalArgumentException before currentPlayer or the title
        // change.
        val player: VideoPlayerView = when (item.type) {
            SocialPlatform.YOUTUBE -> youtubeController
            SocialPlatform.TWITCH -> twitchController
            else -> throw IllegalArgumentException()
        }
        // Stored before loading so that onStart and onLoadEnd can find the player's view.
        currentPlayer = player
        playbackBinding.title.text = item.title
        player.loadVideo(item)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Back to the list: hides the error bar and any playback, makes the content the hover
        // view, and shows the filter strip only while loading is true.
        binding.errorGroup.visibility = View.GONE
        viewsHandler.hideAll()
        viewsHandler.setHoverView(binding.root)
        detachCurrentPlayer()
        binding.abcBar.setContextView(if (loading) {
            filterListView
        } else null)
    }

    override fun onScrollEnd() {
        showErrorMessage(R.string.mocha_social_hub_unknown_error)
        binding.errorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            styles.getKeyboardStyles().kb_error_server_type_icon
                .getValue(R.drawable.mocha_kb_error_server_type_icon),
            null,
            null,
            null
        )
    }

    override fun onStart() {
        val item = currentPlayer?.getView()
        if (item != null) {
            viewsHandler.hideAll()
            val playbackBinding = playbackBinding
            // The view is added only when it has no parent, since adding a child that already has
            // one throws.
            if (item.parent == null) {
                playbackBinding.videoContainer.addView(item)
            }
            viewsHandler.setHoverView(playbackBinding.root)
        }
    }

    override fun onAttach(presenter: MiviLorContract.MiviLorView) {
        this.presenter = presenter
        // Both controllers send external links to this presenter, and the adapter binds its click
        // callbacks to it.
        twitchController.onExternalLinkClicked = { url -> presenter.openUrl(url) }
        youtubeController.onExternalLinkClicked = { url -> presenter.openUrl(url) }
        adapter = MiviLorListAdapter(
            styles = styles,
            onItemMoreClick = presenter::onReadMoreClicked,
            onItemShareClick = presenter::onInsertClicked,
            onItemPlayClick = presenter::onPlayClicked,
            onTutorialClose = presenter::onCloseInfoCard,
            tutorialInfo = infoItemData
        )
    }

    override fun onFiltersChanged(list: List<MiviLorContract.FilterView>) {
        // A new adapter is built for each filter list, with filter clicks sent to the presenter.
        filterListView.adapter = filtersAdapterFactory.createAdapter(list, presenter::onFilterClicked)
        binding.abcBar.setContextView(filterListView)
    }

    override fun onStop() {
        // Resets to the loading look: hides errors and playback, clears the filter strip and shows
        // skeleton rows until onItemsLoaded sets the real adapter.
        binding.errorGroup.visibility = View.GONE
        onLoadingChanged(false)
        binding.list.adapter = SkeletonLoaderAdapter(styles)
    }

    private fun showErrorMessage(text: Int) {
        binding.errorGroup.visibility = View.VISIBLE
        // The skeleton animation is stopped only while the list still shows placeholders; a list
        // with real items is left as it is.
        val adapter = binding.list.adapter
        (adapter as? SkeletonLoaderAdapter)?.run {
            animated = false
            notifyDataSetChanged()
        }
        binding.errorText.setText(text)
    }

    private fun detachCurrentPlayer() {
        // Does nothing when no player was chosen; the field is kept, so a later onStart still
        // finds the player.
        val player = currentPlayer ?: return
        // The player is paused before it is stopped, and onLoadEnd lets it play again when the view
        // is shown again.
        player.setPlayWhenReady(false)
        player.stop()
        (player.getView().parent as? ViewGroup)?.removeView(player.getView())
    }
}
