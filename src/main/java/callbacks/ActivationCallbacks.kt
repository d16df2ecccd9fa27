package callbacks

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import java.util.concurrent.TimeUnit
import notifications.ActivationNotificationsExtensions

/**
 * Schedules the activation reminders.
 */
object ActivationCallbacks {

    /**
     * Run when the activation activity starts and when it stops: both reminders are scheduled anew,
     * so they count from the user's last visit. The worker picks the message, if any, when it runs.
     */
    @JvmField
    val defaultCallback: () -> Unit = { schedule(ActivationNotificationsExtensions.component.context) }

    @JvmStatic
    fun schedule(context: Context) {
        val workManager = WorkManager.getInstance(context)
        enqueue(workManager, "trigger 5min", 5, TimeUnit.MINUTES)
        enqueue(workManager, "trigger 24h", 24, TimeUnit.HOURS)
    }

    private fun enqueue(workManager: WorkManager, trigger: String, delay: Long, unit: TimeUnit) {
        val request = OneTimeWorkRequest.Builder(ActivationNotificationsScheduler::class.java)
            .setInitialDelay(delay, unit)
            .setInputData(Data.Builder().putString("trigger", trigger).build())
            .build()
        // Replacing restarts the delay; the trigger doubles as the unique work name.
        workManager.enqueueUniqueWork(trigger, ExistingWorkPolicy.REPLACE, request)
    }
}
