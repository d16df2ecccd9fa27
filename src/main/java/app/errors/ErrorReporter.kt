/*
 * Maps a Throwable to a message for the user, shows it as a toast through ToastPresenter, then
 * passes the original throwable to AppLog's logger. A MochaSdkException takes its text from a JSON
 * "message" field in its cause's message. Any other error is sorted by type into the no-network,
 * request-failed, server or generic string resources, all resolved through the context held by
 * ErrorMessageCreator.
 */
package app.errors

import app.keyboard.support.AppLog
import app.keyboard.support.NoNetworkException
import app.keyboard.support.ToastPresenter
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.MochaSdkException
import error.AppException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject

class ErrorReporter(messagePresenter: ToastPresenter, errorMessageCreator: ErrorMessageCreator) {
    val presenter = messagePresenter;
    val messageCreator = errorMessageCreator;
    fun reportError(error: Throwable) {

        val pr = presenter
        val errorMessageCreator = messageCreator
        // The branches are tried in order, so an error that matches an earlier test never reaches
        // a later one; an unmatched error shows its own message, or the generic text when that
        // message is null.
        var errorMessage = if (error !is MochaSdkException) {
            val es = error as? ExecutionException
            // Only an ExecutionException wrapping a GlideException is inspected; the first of its root
            // causes decides the no-network case.
            val r = es?.cause as? GlideException
            val firstError = r?.rootCauses?.getOrNull(0)

            // Only the top-level error's own type is tested here and below, not its cause; for
            // example, an ExecutionException wrapping a GlideException whose first root cause is
            // an HttpException yields the no-network text.
            if (firstError is HttpException || error is NoNetworkException) {
                errorMessageCreator.context.getString(R.string.mocha_utils_error_message_no_network);
            } else if (error is SocketException
                || error is SocketTimeoutException
                || error is UnknownHostException
                || error is SSLException
            ) {
                errorMessageCreator.context.getString(R.string.mocha_utils_error_message_request_failed);
            } else if (error is AppException) {
                // The server text is formatted with a fixed argument of 0.
                errorMessageCreator.context.getString(
                    R.string.mocha_utils_error_message_server,
                    0
                )
            } else
                error.message ?: errorMessageCreator.context.getString(R.string.mocha_utils_error_message_generic)
        } else {
            val errorCause = error.cause

            // A missing or non-JSON cause message falls back to the generic text.
            val errorJson = try {
                // A cause message of {"message":"Quota exceeded"} shows Quota exceeded, while
                // valid JSON without a message key also falls back to the generic text through
                // optString's default.
                JSONObject(errorCause?.message ?: "")
            } catch (e: JSONException) {
                JSONObject()
            }
            errorJson.optString(
                "message",
                errorMessageCreator.context.getString(R.string.mocha_utils_error_message_generic)
            )
        }

        // The toast is shown before logging, and the logger receives the original throwable rather
        // than the mapped text.
        pr.showToast(errorMessage);

        AppLog.logger.report(error);
    }

}
