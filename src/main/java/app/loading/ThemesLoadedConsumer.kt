/*
 * Receives the gallery's theme items once they are loaded. They go into the shared ref, both
 * presenter lists and the view, in that order. Only while the presenter holds its disposables does
 * it then swap in a fresh status receiver and ask the download service for its current status.
 */
package app.loading

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.download.ThemeDownloadStateAction
import app.download.ThemeItem
import app.download.ThemePresenterImpl
import app.download.ThemeProgressReceiver
import app.download.ThemeView
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Shows the loaded theme items in the gallery, then listens to the download service's statuses
 * (asking it to send the current one again), so that a running download shows its progress.
 */
class ThemesLoadedConsumer(
    private val presenter: ThemePresenterImpl,
    private val view: ThemeView,
    private val themesRef: Ref.ObjectRef<Any?>,
) : Consumer<List<ThemeItem>> {
    override fun accept(items: List<ThemeItem>) {
        themesRef.element = items
        presenter.displayedThemes.addAll(items)
        presenter.itemList.addAll(items)
        view.setData(presenter.itemList)

        val disposables = presenter.disposables ?: return
        val broadcastManager = LocalBroadcastManager.getInstance(presenter.context)
        // The static field keeps the receiver registered last, so a repeated load drops the old
        // one instead of stacking receivers.
        ThemeDownloadService.statusReceiver?.let(broadcastManager::unregisterReceiver)
        val receiver = ThemeProgressReceiver(ThemeDownloadStateAction(presenter, disposables))
        broadcastManager.registerReceiver(receiver, IntentFilter("ThemeDownloadService.status"))
        ThemeDownloadService.statusReceiver = receiver
        // This request comes after the registration, so the resent status reaches the new
        // receiver.
        presenter.context.startService(
            Intent(presenter.context, ThemeDownloadService::class.java).putExtra("resend_state", true),
        )
    }
}
