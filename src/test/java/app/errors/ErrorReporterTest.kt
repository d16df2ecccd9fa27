/*
 * Checks which toast text ErrorReporter shows for each kind of error. No network, request failures
 * and SDK errors whose cause isn't JSON get fixed strings. An SDK error whose cause holds JSON
 * shows that JSON's message field, and any other exception shows its own message. Reports reach
 * the screen through ToastPresenter on the main looper, so toastFor idles that looper before
 * reading the latest toast.
 */
package app.errors

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.keyboard.support.NoNetworkException
import app.keyboard.support.ToastPresenter
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.MochaSdkException
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorReporterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val reporter = ErrorReporter(ToastPresenter(context, Handler(Looper.getMainLooper())), ErrorMessageCreator(context))

    private fun toastFor(error: Throwable): String {
        reporter.reportError(error)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachKindOfErrorShowsItsMessage() {
        assertEquals(context.getString(R.string.mocha_utils_error_message_no_network), toastFor(NoNetworkException()))
        assertEquals(context.getString(R.string.mocha_utils_error_message_request_failed), toastFor(SocketTimeoutException()))
        // The cause's text is JSON with a message field, and that field's value becomes the toast.
        assertEquals("Sold out", toastFor(MochaSdkException(Exception("""{"message": "Sold out"}"""))))
        // A cause whose text isn't JSON falls back to the generic message.
        assertEquals(context.getString(R.string.mocha_utils_error_message_generic), toastFor(MochaSdkException(Exception("not json"))))
        assertEquals("disk full", toastFor(IllegalStateException("disk full")))
    }
}
