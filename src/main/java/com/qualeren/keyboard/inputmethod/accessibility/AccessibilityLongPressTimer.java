/*
 * Handler that turns a queued message whose what is 1 into a long-press callback for the Key it
 * carries. The timeout is read once from a resource; this class queues no messages itself.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;

public final class AccessibilityLongPressTimer extends Handler {

    public final LongPressTimerCallback callback;

    public final long timeoutMillis;

    public AccessibilityLongPressTimer(LongPressTimerCallback callback, Context context) {
        this.callback = callback;
        this.timeoutMillis = context.getResources().getInteger(R.integer.mocha_config_accessibility_long_press_key_timeout);
    }


    @Override
    public final void handleMessage(Message message) {
        if (message.what!= 1) {
            super.handleMessage(message);
            return;
        }
        // Drops any other pending messages of the same kind so the callback fires once; obj must
        // be a Key or the cast throws.
        removeMessages(1);
        callback.onLongPress((Key) message.obj);
    }

    public interface LongPressTimerCallback {
        void onLongPress(Key key);
    }
}
