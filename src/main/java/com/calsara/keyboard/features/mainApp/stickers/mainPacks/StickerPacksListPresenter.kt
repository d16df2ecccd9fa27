/*
 * Drives a sticker pack list in one of two modes, installed packs or all packs, which setPacksType
 * must choose before onStart. onStart loads the packs from the repository on one scheduler and
 * delivers them on the other, pairing each pack with its stickers. It also subscribes to status
 * callbacks from the download service; onStop cancels pending work and unsubscribes. Taps start or
 * remove a download through the service, and the service's callbacks then move the pack through
 * the StickerPackStatus states. updatePackState turns each state into the pack's button resources.
 */
package com.calsara.keyboard.features.mainApp.stickers.mainPacks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService
import app.keyboard.support.AppLog
import app.keyboard.support.DualSource
import app.di2.DefaultPacksStore
import app.errors.ErrorReporter
import common.StickerEvents
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import stickers.packs.PackView as StickerPack
import app.vibes.VibesRepository as IStickerRepository
import keyboard.theme.ThemesRepository
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.listeners.CallbackProvider
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class StickerPacksListPresenter(
    private val context: Context,
    private val repository: IStickerRepository,
    private val defaultStickerPacksRepo: DefaultPacksStore,
    private val errorPresenter: ErrorReporter,
    private val schedulers: DualSource,
    private val vibeSyncStatusContext: CallbackProvider,
    private val stickerEvents: StickerEvents,
    private val themesRepo: ThemesRepository,
    private val analytics: AnalyticsTracker
) : StickerPacksContract.Presenter() {

    /**
     * The JVM name is changed because the generated setter setPacksType(StickerListFilter) would
     * clash with the overridden method of the same signature. Reading it before assignment throws,
     * so setPacksType must run before onStart or any load.
     */
    @set:JvmName("assignPacksType")
    lateinit var packsType: StickerListFilter

    /**
     * Filled only by loadDefaultPacks and null until its first result; Removed callbacks in
     * installed mode take packs out of it.
     */
    var installedPacks: MutableList<StickerPack>? = null
    /**
     * Filled only by loadAllPacks and null until its first result; download callbacks look packs
     * up here by id.
     */
    var availablePacks: MutableList<StickerPack>? = null

    /**
     * True between onStart and onStop; onStickerEvent reloads only while this is false.
     */
    var loadingPaused = false
    /**
     * At most one pack is shown as installing: a new download resets the previous one to
     * NOT_INSTALLED with position -1.
     */
    var installingPack: StickerPack? = null
    /**
     * Set when a Downloading callback arrives in this session. It makes a finished pack show
     * JUST_INSTALLED for 3 seconds before CAN_BE_REMOVED, rather than going straight to INSTALLED.
     * It is cleared after each Downloaded callback and on onStop.
     */
    var delayRemoval = false

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the listeners added in onFirstViewAttach and onStop, then disposes subscriptions
        // so that no callback touches viewState afterwards.
        stickerEvents.removeListener(::onStickerEvent)
        vibeSyncStatusContext.getRemoveListener().removeListener(::loadAllPacks)
        disposables.dispose()
    }

    override fun setPacksType(type: StickerListFilter) {
        this.packsType = type
    }

    override fun onStart() {
        loadingPaused = true
        // Each mode loads its own list and handles only the service statuses that matter to that
        // list.
        when (packsType) {
            StickerListFilter.INSTALLED -> {
                loadDefaultPacks()
                StickerPackDownloadService.observeStatus(context) {
                    if (it is StickerPackDownloadService.PackStatus.Downloaded) {
                        loadDefaultPacks()
                    } else if (it is StickerPackDownloadService.PackStatus.Removed) {
                        // The pack leaves the installed list: a matching entry in availablePacks
                        // is reset to not installed, and the row is removed. When it was the last
                        // one, the empty message is shown instead.
                        availablePacks?.find { pack -> pack.id == it.packId }?.let { pack ->
                            pack.position = -1
                            updatePackState(pack, StickerPackStatus.NOT_INSTALLED)
                        }
                        installedPacks?.find { pack -> pack.id == it.packId }?.let { pack ->
                            installedPacks?.remove(pack)
                            if (!installedPacks.isNullOrEmpty()) {
                                viewState.removePack(pack)
                            } else {
                                viewState.showUnavailableMessage()
                            }
                            // Tells other sticker listeners that the installed set changed.
                            stickerEvents.notifyListeners()
                        }
                    }
                }
            }
            StickerListFilter.ALL -> {
                loadAllPacks()
                // Drops the reload-on-remove listener that onStop registered, since live status
                // callbacks now handle removals.
                vibeSyncStatusContext.getRemoveListener().removeListener(::loadAllPacks)
                StickerPackDownloadService.observeStatus(context) {
                    // Callbacks for packs not in the loaded list are ignored, including any that
                    // arrive before loadAllPacks delivers.
                    val packStatus = availablePacks?.find { pack -> pack.id == it.packId }
                    packStatus?.let { pack ->
                        when (it) {
                            is StickerPackDownloadService.PackStatus.Downloading -> {
                                delayRemoval = true
                                installingPack?.position = -1
                                installingPack?.let { pack ->
                                    updatePackState(pack, StickerPackStatus.NOT_INSTALLED)
                                }
                                installingPack = pack
                                updatePackState(pack, StickerPackStatus.INSTALLING)
                                // Progress is taken as a fraction and shown as a whole percent,
                                // for example 0.456 becomes 46; -1 elsewhere means no progress.
                                pack.position = (it.progress * 100).roundToInt()
                            }
                            is StickerPackDownloadService.PackStatus.DownloadError -> {
                                installingPack = null
                                pack.position = -1
                                updatePackState(pack, StickerPackStatus.ERROR)
                                AppLog.logger.error(it.exception)
                            }
                            is StickerPackDownloadService.PackStatus.Downloaded -> {

                                // A pack already settled, for example one the user reset by
                                // starting another download, is left as it is.
                                if (pack.state == StickerPackStatus.INSTALLED || pack.state == StickerPackStatus.NOT_INSTALLED) {
                                    return@observeStatus
                                }

                                installingPack = null
                                pack.position = -1
                                // Default packs keep installed true and skip the state change
                                // below; only other packs show the added or removable button.
                                pack.installed = defaultStickerPacksRepo.isDefaultPack(pack.id)
                                pack.notifyPropertyChanged(6)

                                if (!pack.installed) {
                                    updatePackState(pack, StickerPackStatus.JUST_INSTALLED)

                                    if (delayRemoval)
                                        // The timer is held in disposables, so onStop or onDestroy
                                        // cancels it before the state flips.
                                        disposables.add(
                                            Single.timer(3, TimeUnit.SECONDS)
                                                .observeOn(schedulers.second)
                                                .subscribe(
                                                    { updatePackState(pack, StickerPackStatus.CAN_BE_REMOVED) },
                                                    errorPresenter::reportError
                                                )
                                        )
                                    else
                                        updatePackState(pack, StickerPackStatus.INSTALLED)
                                }

                                delayRemoval = false

                                stickerEvents.notifyListeners()
                            }
                            is StickerPackDownloadService.PackStatus.Removed -> {
                                pack.position = -1
                                updatePackState(pack, StickerPackStatus.NOT_INSTALLED)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        stickerEvents.addListener(::onStickerEvent)

    }

    override fun onStop() {
        // Clears rather than disposes, so the same container can take new subscriptions on the
        // next onStart.
        disposables.clear()
        if (packsType == StickerListFilter.ALL)
            // While stopped in all-packs mode, a removal reported through the callback provider
            // reloads the whole list.
            vibeSyncStatusContext.getRemoveListener().addListener(::loadAllPacks)

        loadingPaused = false
        StickerPackDownloadService.unobserveStatus(context)
        delayRemoval = false
    }

    private fun loadAllPacks() {
        // Runs the repository query on the first scheduler and delivers on the second, replacing
        // availablePacks wholesale with each result.
        disposables.add(
            repository.getPacks(IStickerRepository.ContentType.STICKER)
                .toPackItems()
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe({
                    availablePacks = it.toMutableList()
                    showPacks(it)
                }, { errorPresenter.reportError(it) })
        )
    }

    /**
     * The INSTALLED filter loads the installed packs into installedPacks, while ALL loads every
     * pack into availablePacks.
     */
    private fun loadDefaultPacks() {
        // Same pipeline as loadAllPacks but over installed packs only; with the INSTALLED filter
        // each item gets CAN_BE_REMOVED.
        disposables.add(
            repository.getInstalledPacks(IStickerRepository.ContentType.STICKER)
                .toPackItems()
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe({
                    installedPacks = it.toMutableList()
                    showPacks(it)
                }, { errorPresenter.reportError(it) })
        )
    }

    override fun onPackClicked(pack: StickerPack) {
        // Only idle, failed and removable packs react to a tap; INSTALLING, JUST_INSTALLED and
        // INSTALLED taps are ignored.
        when (pack.state) {
            StickerPackStatus.NOT_INSTALLED, StickerPackStatus.ERROR -> {
                installingPack?.position = -1
                installingPack?.let { updatePackState(it, StickerPackStatus.NOT_INSTALLED) }
                installingPack = pack
                updatePackState(pack, StickerPackStatus.INSTALLING)
                // Shows 0% at once, before the service reports progress.
                pack.position = 0

                analytics.trackEvent(AnalyticsEvent.buildButtonEvent("download", AnalyticsScreen.appStickersAll, pack.id))

                // The result arrives later through the observeStatus callback registered in
                // onStart.
                StickerPackDownloadService.startDownload(context, pack.id)
            }
            StickerPackStatus.CAN_BE_REMOVED -> {

                analytics.trackEvent(AnalyticsEvent.buildButtonEvent("remove", AnalyticsScreen.appStickersInstalled, pack.id))

                // The UI is not changed here; the service's Removed callback resets the pack.
                StickerPackDownloadService.removePack(context, pack.id)
            }
            else -> return
        }
    }

    override fun showPackDetails(pack: StickerPack) = viewState.showPackDetails(pack)

    private fun showPacks(packs: List<StickerPack>) {
        // An empty result is shown as an error rather than as an empty list.
        if (packs.isEmpty()) {
            viewState.showError()
        } else {
            viewState.showPacks(packs, false)
        }
    }

    /**
     * Each repository pack is paired with its stickers and wrapped: the first five thumbnails, the
     * count of all of them, and whether it is a default pack. Installed packs can be removed on
     * the installed list. Its button visuals are set from its state before the list is emitted.
     */
    private fun Single<List<IStickerRepository.Pack2>>.toPackItems(): Single<List<StickerPack>> =
        flattenAsObservable { it }
            .concatMapSingle { pack -> repository.searchVibes(IStickerRepository.ContentType.STICKER, pack.packId).map { pack to it } }
            .map { (pack, stickers) ->
                val status = if (!pack.installed) StickerPackStatus.NOT_INSTALLED
                    else if (packsType == StickerListFilter.INSTALLED) StickerPackStatus.CAN_BE_REMOVED else StickerPackStatus.INSTALLED
                // For example, a pack with 12 stickers keeps 5 thumbnail URLs and a count of 12.
                StickerPack(pack.packId, pack.packName, stickers.take(5).map { it.thumbnailUrl }, stickers.size, status, defaultStickerPacksRepo.isDefaultPack(pack.packId))
            }
            .doOnNext { updatePackState(it, it.state) }
            .toList()

    private fun onStickerEvent() {
        // Sticker events trigger a reload only while the presenter is stopped; while started, the
        // list is updated from download callbacks.
        if (!loadingPaused)
            when (packsType) {
                StickerListFilter.INSTALLED -> loadDefaultPacks()
                StickerListFilter.ALL -> loadAllPacks()
            }
    }

    /**
     * Sets the state, then the matching button resources: installProgress gets a string resource
     * id, updateProgress a resolved color, and icon a background drawable.
     */
    fun updatePackState(pack: StickerPack, status: StickerPackStatus) {
        pack.state = status
        when (status) {
            StickerPackStatus.NOT_INSTALLED -> {
                pack.installProgress = R.string.main_app_stickers_item_button_add
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_default_text)
                pack.icon = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_default_background_shape)
            }
            StickerPackStatus.INSTALLING -> {
                pack.installProgress = R.string.main_app_stickers_button_progress_text
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_adding_text)
                // The plain background is cleared so that the layered progress drawable below
                // supplies the visuals.
                pack.icon = ColorDrawable(Color.TRANSPARENT)
                pack.notifyPropertyChanged(2)
                val layers = arrayOfNulls<Drawable>(2)
                layers[0] = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_adding_empty_background_shape)
                val filledBackgroundShape = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_adding_filled_background_shape)
                // The filled shape is clipped horizontally from the left, so raising the
                // drawable's level shows more of it as a progress fill.
                layers[1] = ClipDrawable(filledBackgroundShape, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                val layerDrawable = LayerDrawable(layers)
                // Tagging the layers with the standard background and progress ids lets a
                // progress-bar-style view find the layer to fill by its level.
                layerDrawable.setId(0, android.R.id.background)
                layerDrawable.setId(1, android.R.id.progress)
                pack.placeholderIcon = layerDrawable
                pack.notifyPropertyChanged(11)
            }
            StickerPackStatus.ERROR -> {
                pack.installProgress = R.string.main_app_stickers_item_button_retry
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_retry_text)
                pack.icon = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_retry_background_shape)
            }
            StickerPackStatus.JUST_INSTALLED -> {
                pack.installProgress = R.string.main_app_stickers_item_button_success
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_added_text)
                pack.icon = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_added_background_shape)
            }
            StickerPackStatus.INSTALLED -> {
                pack.installProgress = R.string.main_app_stickers_item_button_added
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_added_text)
                pack.icon = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_added_background_shape)
            }
            StickerPackStatus.CAN_BE_REMOVED -> {
                pack.installProgress = R.string.main_app_stickers_item_button_remove
                pack.updateProgress = context.getColor(R.color.mocha_ma_pack_buttons_remove_text)
                pack.icon = ContextCompat.getDrawable(context, R.drawable.mocha_ma_pack_buttons_remove_background_shape)
            }
        }
    }
}
