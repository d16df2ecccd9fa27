/*
 * Runs sticker pack downloads and removals on the io scheduler and turns each step into a
 * PackStatus. emitStatus posts each status to the main looper and hands it to every registered
 * callback. Callers start the work with startDownload or removePack, which put the pack id, and
 * for removal the remove action, into the intent that onStartCommand reads back. The companion
 * object holds the state that every instance shares: the observer list, the main handler, and the
 * replaceable repository and pack cleaner. observeProgress ties a callback to a lifecycle,
 * registering it on start and removing it on stop.
 */
package com.qualeren.keyboard.framework.vibes.internal

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.keyboard.support.AppLog
import app.vibes.VibesRepository
import app.vibes2.VibeRepository
import com.calsara.wrc.keyboard.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Installs and removes sticker packs in the background and tells the screens how it goes: each
 * change of a pack is a [PackStatus], delivered on the main thread to every observer.
 */
class StickerPackDownloadService : Service() {

    /**
     * Every status carries its pack id, so one observer can follow several packs at once. The
     * progress in Downloading is whatever value the repository's progress stream emits, except the
     * 0f that onStartCommand emits itself before subscribing.
     */
    sealed class PackStatus(open val packId: String) {
        data class Downloading(val progress: Float, override val packId: String) : PackStatus(packId)
        data class Downloaded(override val packId: String) : PackStatus(packId)
        data class DownloadError(val exception: Throwable, override val packId: String) : PackStatus(packId)
        data class Removed(override val packId: String) : PackStatus(packId)
    }

    /**
     * Holds each removal and download subscription so that onDestroy can stop them all together.
     */
    private val disposables = CompositeDisposable()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without the pack id, starts no work. Returning START_NOT_STICKY
        // tells the system not to restart the service for it.
        val packId = intent?.getStringExtra(EXTRA_PACK_ID) ?: return START_NOT_STICKY
        // Any other action counts as a download, including no action at all, which is what
        // startDownload sends.
        if (intent.action == ACTION_REMOVE) {
            disposables.add(
                Completable.fromAction { packCleaner(packId) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ emitStatus(PackStatus.Removed(packId)) }, { AppLog.error(it) })
            )
        } else {
            // Emitted before subscribing, so observers see 0 progress at once, before the first
            // value arrives from the io thread.
            emitStatus(PackStatus.Downloading(0f, packId))
            // Progress values become Downloading, an error becomes DownloadError and completion
            // becomes Downloaded. emitStatus moves each of these to the main thread, so the stream
            // needs no main-thread scheduler.
            disposables.add(
                repository.getDownloadProgress(VibesRepository.ContentType.STICKER, packId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { emitStatus(PackStatus.Downloading(it, packId)) },
                        { reportError(it, packId) },
                        { onDownloadSucceeded(packId) },
                    )
            )
        }
        return START_NOT_STICKY
    }

    /**
     * Called when the progress stream completes.
     */
    fun onDownloadSucceeded(packId: String) = emitStatus(PackStatus.Downloaded(packId))

    /**
     * Logs the failure and also passes it on to observers as a DownloadError.
     */
    fun reportError(error: Throwable, packId: String) {
        AppLog.error(error)
        emitStatus(PackStatus.DownloadError(error, packId))
    }

    fun emitStatus(status: PackStatus) {
        // Runs on the main looper. The list is copied first, so a callback that calls
        // unobserveStatus or observeStatus does not change the list while it is being walked.
        mainHandler.post { observers.toList().forEach { it.second(status) } }
    }

    override fun onDestroy() {
        // Stops the removals and downloads that have not finished, so their statuses are never
        // emitted.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Returns null, so the service can't be bound and is used only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_REMOVE = "remove"
        const val EXTRA_PACK_ID = "pack_id"

        /**
         * While this is null, the repository getter reads app.vibes.repository again on every
         * access.
         */
        private var chosenRepository: VibesRepository? = null

        /** Downloads the packs and reports the progress: the app's vibes repository, unless one is set. */
        var repository: VibesRepository
            get() = chosenRepository ?: app.vibes.repository
            set(value) { chosenRepository = value }

        /** Deletes an installed pack's files and records (the app's vibes repository clears them), unless set. */
        var packCleaner: (String) -> Unit = { (repository as VibeRepository).clearVibe(it) }

        /**
         * All statuses reach observers through this main-looper handler.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * The context only serves as the key that unobserveStatus uses to remove callbacks. One
         * context may register several callbacks, and all of them are removed together.
         */
        private val observers = mutableListOf<Pair<Context, (PackStatus) -> Unit>>()

        @JvmStatic
        fun startDownload(context: Context, packId: String) {
            // The intent carries only the pack id and no action, so onStartCommand treats it as a
            // download.
            context.startService(Intent(context, StickerPackDownloadService::class.java).putExtra(EXTRA_PACK_ID, packId))
        }

        @JvmStatic
        fun removePack(context: Context, packId: String) {
            // The remove action makes onStartCommand call packCleaner instead of downloading.
            context.startService(
                Intent(context, StickerPackDownloadService::class.java).setAction(ACTION_REMOVE).putExtra(EXTRA_PACK_ID, packId)
            )
        }

        /** The callback gets every status until [unobserveStatus] is called with the same context. */
        @JvmStatic
        fun observeStatus(context: Context, callback: (PackStatus) -> Unit) {
            // No duplicate check: registering the same pair twice delivers each status twice.
            observers.add(context to callback)
        }

        @JvmStatic
        fun unobserveStatus(context: Context) {
            // Removes every callback whose context equals this one.
            observers.removeAll { it.first == context }
        }

        /**
         * Shows the end of each download (added or failed) through [callback] while the lifecycle
         * is started.
         */
        @JvmStatic
        fun observeProgress(lifecycle: Lifecycle, callback: (String) -> Unit) {
            // Each onStart registers a fresh callback and each onStop removes all of the owner's
            // callbacks, so a start/stop cycle leaves nothing registered.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // The owner must also be a Context, such as an activity; otherwise this cast
                    // throws.
                    val context = owner as Context
                    // Only Downloaded and DownloadError produce a message. Progress and Removed
                    // statuses are ignored.
                    observeStatus(context) { status ->
                        when (status) {
                            is PackStatus.Downloaded -> callback(context.getString(R.string.main_app_stickers_pack_downloaded))
                            is PackStatus.DownloadError -> callback(context.getString(R.string.main_app_stickers_pack_download_failed))
                            else -> Unit
                        }
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    // Uses the same owner-as-context key that onStart registered under.
                    unobserveStatus(owner as Context)
                }
            })
        }
    }
}
