/*
 * Accessibility delegate for a keyboard view that registers itself on construction, creates its
 * node provider lazily and turns hover events into key focus and redraws. handleHoverEvent
 * dispatches enter, move and exit. Enter and move go through enterKey and exitKey, which keep each
 * key's hovered flag, the provider's hoveringNodeId and the events sent in step. The hoverKey
 * field holds the key under the hover pointer between events. When hovering ends over a key, a
 * synthetic pair of touch events is dispatched to the view at that key's center.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.KeyDetector;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import app.keyboard.support.AppLog;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public class KeyboardAccessibilityDelegate<KV extends KeyboardView> extends AccessibilityDelegateCompat {
    public final KeyDetector keyDetector;
    public final KV keyboardView;

    /**
     * Created on first use by getOrCreateNodeProvider and reused afterward.
     */
    public KeyboardAccessibilityNodeProvider<KV> nodeProvider;
    public Keyboard keyboard;
    public Key hoverKey;

    public KeyboardAccessibilityDelegate(KV keyboardView, KeyDetector keyDetector) {
        super();
        this.keyboardView = keyboardView;
        this.keyDetector = keyDetector;
        // Registering in the constructor makes this object the view's accessibility delegate
        // without a separate setup call.
        ViewCompat.setAccessibilityDelegate(keyboardView, this);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        return getOrCreateNodeProvider();
    }

    public KeyboardAccessibilityNodeProvider<KV> getOrCreateNodeProvider() {
        KeyboardAccessibilityNodeProvider<KV> provider = nodeProvider;
        if (provider == null) {
            provider = new KeyboardAccessibilityNodeProvider<>(keyboardView, this);
            nodeProvider = provider;
        }
        return nodeProvider;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onKeyAccessibilityUpdate(Key key) { }

    public final Key findKeyAt(MotionEvent me) {
        // Uses the pointer at the action index and truncates its coordinates to whole pixels;
        // callers treat a null result as no key.
        int index = me.getActionIndex();
        int x = (int) me.getX(index);
        int y = (int) me.getY(index);
        return keyDetector.detectHitKey(x, y);
    }

    public void onHoverEnter(MotionEvent me) {
        Key key = findKeyAt(me);
        if (key != null) {
            enterKey(key);
        }
        // Stored even when null, so a later move or exit sees that no key was entered.
        hoverKey = key;
    }

    public void enterKey(Key key) {
        key.hovered = true;
        keyboardView.invalidateKey(key);

        KeyboardAccessibilityNodeProvider<KV> nodeProvider = getOrCreateNodeProvider();
        int virtualViewId = nodeProvider.getVirtualViewIdOf(key);
        // The events and the hovering id are set only when the provider has a virtual id for the
        // key, but the action below runs either way.
        if (virtualViewId != View.NO_ID) {
            nodeProvider.hoveringNodeId = virtualViewId;
            nodeProvider.sendAccessibilityEventForKey(key, 2048);
            nodeProvider.sendAccessibilityEventForKey(key, 128);
        }
        nodeProvider.performActionForKey(key, 64);
    }

    public boolean handleHoverEvent(MotionEvent me) {
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                onHoverEnter(me);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                onHoverExit(me);
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                onHoverMove(me);
                break;
            default:
                AppLog.Companion.error("Unknown hover event: " + me);
        }
        // Returns true for every action, including unknown ones that are only logged.
        return true;
    }

    public void onHoverExit(MotionEvent me) {
        Key hoverKey = this.hoverKey;
        if (hoverKey != null) {
            exitKey(hoverKey);
        }
        // The key under the exit point gets a synthetic tap before it is exited; if it is the key
        // that was being hovered, exitKey runs on it twice.
        Key key = findKeyAt(me);
        if (key != null) {
            sendTapEvents(key);
            exitKey(key);
        }
        this.hoverKey = null;
    }

    public void exitKey(Key key) {
        key.hovered = false;
        keyboardView.invalidateKey(key);
        KeyboardAccessibilityNodeProvider<KV> nodeProvider = getOrCreateNodeProvider();
        // Integer.MAX_VALUE replaces the key's id, so no key stays recorded as the hovered node.
        nodeProvider.hoveringNodeId = Integer.MAX_VALUE;
        nodeProvider.sendAccessibilityEventForKey(key, 2048);
        nodeProvider.sendAccessibilityEventForKey(key, 256);
    }

    public void onHoverMove(MotionEvent event) {
        Key previous = hoverKey;
        Key key = findKeyAt(event);
        // Work happens only on a change of key: moving from key A to key B exits A and then enters
        // B, moving within A does nothing, and moving off every key exits A and enters none.
        if (key != previous) {
            if (previous != null) {
                exitKey(previous);
            }
            if (key != null) {
                enterKey(key);
            }
        }
        hoverKey = key;
    }

    public void sendTapEvents(Key key) {
        // Sends the two actions in order, 0 then 1, at the same point.
        sendTouchEvent(0, key);
        sendTouchEvent(1, key);
    }

    public void announceResource(int resId) {
        // A resource id of 0 is ignored instead of being looked up.
        if (resId == 0) { return; }
        String string = keyboardView.getContext().getString(resId);
        announceText(string);
    }

    public void announceText(String string) {
        AccessibilityEvent paramImplAccessibilityEvent = AccessibilityEvent.obtain(32);
        keyboardView.onInitializeAccessibilityEvent(paramImplAccessibilityEvent);
        paramImplAccessibilityEvent.getText().add(string);
        paramImplAccessibilityEvent.setContentDescription(null);
        // The event goes out through the parent, so a view with no parent sends nothing.
        ViewParent viewParent = keyboardView.getParent();
        if (viewParent != null) {
            viewParent.requestSendAccessibilityEvent(keyboardView, paramImplAccessibilityEvent);
        }
    }

    public final void sendTouchEvent(int action, Key key) {
        // Both coordinates come from the hit box center, and down time equals event time. The
        // event is recycled after the view handles it because it was obtained from the shared
        // pool.
        int x = key.hitBox.centerX();
        int y = key.hitBox.centerY();
        long timestamp = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(timestamp, timestamp, action, x, y, 0);
        keyboardView.onTouchEvent(event);
        event.recycle();
    }
}
