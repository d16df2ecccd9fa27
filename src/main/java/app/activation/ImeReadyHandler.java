/*
 * Waits for the keyboard to become enabled: on each message it checks the input method manager,
 * and once enabled it opens the activity given by ActivityResolver and runs the completion task;
 * until then it re-posts itself every 200 milliseconds.
 */
package app.activation;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils;

import app.events.ActivityResolver;

public class ImeReadyHandler extends WeakContextHandler {

    public final InputMethodManager inputMethodManager;

    public ImeReadyHandler(Context context, Runnable completionTask) {
        // 200 is the retry delay in milliseconds that sendMessageDelayed uses below.
        super(context, 200, completionTask);
        inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onContextAvailable(Context context, Runnable task) {
        if (UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)) {
            final Intent intent = new Intent();
            intent.setClass(context, ActivityResolver.INSTANCE.activityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);

            // The task is held weakly by the base class and may already have been collected.
            if (task != null) {
                task.run();
            }
        } else {
            sendMessageDelayed(obtainMessage(0), retryDelay);
        }
    }
}
