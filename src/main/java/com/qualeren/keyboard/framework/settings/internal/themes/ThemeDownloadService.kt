/*
 * Runs theme downloads as a started service and reports their status as DownloadStatus objects in
 * the "progress" extra of local broadcasts with the action "ThemeDownloadService.status". A start
 * intent carrying a "theme" replaces any running download. An intent with "resend_state" only
 * broadcasts the last Downloading status again, so a returning screen can catch up. onCreate sets
 * up the repository, the schedulers and the broadcast manager before any command is handled.
 */
package com.qualeren.keyboard.framework.settings.internal.themes

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.IBinder
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.callbacks.EmojiScreenViewHandler
import app.keyboard.support.AppLog
import app.di.AppComponent
import app.di.ModuleProvider
import app.di.SchedulerProvider
import app.download.DownloadTask
import app.keyboard.support.DualSource

import com.calsara.wrc.keyboard.R
import java.io.Serializable

import keyboard.theme.DownloadableTheme
import keyboard.theme.ThemesRepository

class ThemeDownloadService : Service() {
    companion object {
        /**
         * Shared across instances; the screens that listen set it, and a failed download reads it.
         */
        @JvmField var statusReceiver: BroadcastReceiver? = null
    }

    private lateinit var themesRepo: ThemesRepository
    private lateinit var schedulers: DualSource
    lateinit var localBroadcastManager: LocalBroadcastManager
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null
    @JvmField
    var lastStatus: DownloadStatus.Downloading? = null

    /**
     * Broadcasts first, then stores the status for later resend_state requests.
     */
    fun sendProgress(progress: Float, id: String) {
        val status = DownloadStatus.Downloading(progress, id)
        localBroadcastManager.sendBroadcast(Intent("ThemeDownloadService.status").apply { putExtra("progress", status) })
        lastStatus = status
    }

    // A failed download: logged, and an Error status is broadcast; a toast tells of it when no
    // screen listens.
    private fun sendError(error: Throwable, id: String) {
        AppLog.error(error)
        // Cleared so that a resend after a failure broadcasts nothing; the broadcast carries a new
        // exception with the localized message, not the original error.
        lastStatus = null
        val message = getString(R.string.mocha_theme_download_failed)
        localBroadcastManager.sendBroadcast(Intent("ThemeDownloadService.status").apply { putExtra("progress", DownloadStatus.Error(Exception(message), id)) })
        if (statusReceiver == null) Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate() {
        super.onCreate()
        themesRepo = ModuleProvider.provideSettings(AppComponent.component.module)
        schedulers = SchedulerProvider()
        localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        if (intent?.getBooleanExtra("resend_state", false) == true) {
            // The resend goes through sendProgress, which stores the same status again.
            lastStatus?.let { sendProgress(it.progress, it.id) }
        } else {
            (intent?.getSerializableExtra("theme") as DownloadableTheme?)?.let {
                // Disposing the previous subscription means only the newest theme's download
                // reports through these callbacks.
                subscription?.dispose()
                subscription = themesRepo.downloadTheme(it)
                    .h(schedulers.second)
                    .k(schedulers.first)
                    .i(
                        EmojiScreenViewHandler(this, it),
                        { error -> sendError(error, it.id) },
                        DownloadTask(this, it),
                        kg.a_2.d
                    )
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Not bindable: clients can only start it with intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Serializable so that a status can travel as an Intent extra; every status carries the theme
     * id so listeners can match it to an item.
     */
    sealed class DownloadStatus(open val id: String) : Serializable {
        data class Downloading(val progress: Float, override val id: String) : DownloadStatus(id)
        data class Success(override val id: String) : DownloadStatus(id)
        data class Error(val exception: Throwable, override val id: String) : DownloadStatus(id)
    }
}
