package app.mivilor

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.events.BaseController
import app.events.KeyboardLifecycleCallbacks
import app.events.LifecycleRegistry
import app.keyboard.support.DualSource
import app.keyboard.support.PreferencesHelper
import java.util.concurrent.TimeUnit

class ButtonNotificationCountHandler(val lifecycleOwner: LifecycleRegistry,
                                     val schedulers: DualSource,
                                     context: Context
) : KeyboardLifecycleCallbacks {

    /**
     * Ids present in these preferences are excluded from the count.
     */
    val preferences: SharedPreferences = PreferencesHelper.getNamedPreferences(context, "ButtonNotificationCountHandler")
    var lastButtonState = false
    /**
     * Not read or written by this class.
     */
    var lastKey: String? = null
    /**
     * Must be assigned, along with notificationIds, before onResume, or access throws.
     */
    lateinit var button: BaseController
    lateinit var notificationIds: Single<Set<String>>
    var updateSubscription: Disposable? = null
    var pollingSubscription: Disposable? = null

    override fun onResume() {
        schedulePolling()
    }

    override fun onStop() {
        // Polling stops while stopped and restarts on the next resume.
        pollingSubscription?.dispose()
    }

    override fun onStart() {}
    override fun onPause() {}
    override fun onDestroy() {}
    override fun onWindowFocusChanged() {}
    override fun onConfigurationChanged() {}

    // consulta las notificaciones cada 15 minutos mientras el boton no esta cargando
    private fun schedulePolling() {
        // No polling while loading; ButtonCountUpdater handles the count then.
        if (button.isLoading) return

        pollingSubscription?.dispose()

        pollingSubscription = Observable
            .interval(0, 15, TimeUnit.MINUTES)
            .flatMapSingle { notificationIds.map { ids -> ids.count { !preferences.contains(it) } } }
            .observeOn(schedulers.second)
            .subscribeOn(schedulers.first)
            .subscribe { count ->
                button.retryCount = count
                button.cancelActions()
            }
    }
}
