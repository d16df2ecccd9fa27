package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * The themes panel's download progress: its tiles show an indeterminate bar while a theme
 * downloads, so the progress values are not shown.
 */
object DownloadProgressConsumer {
    @JvmField
    val invokeOrToggle: Consumer<Float> = Consumer { }
}
