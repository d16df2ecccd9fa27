/*
 * Shows accessibility services the keys of the view's current keyboard, using each key's index in
 * the key list as its virtual view id. View.NO_ID stands for the keyboard view itself.
 * createAccessibilityNodeInfo builds the root node, with one child per key, and a node for each
 * key. performAction turns an id back into a key, and performActionForKey either types the key
 * through the delegate's sendTapEvents or moves the accessibility focus, reporting each change
 * through the view's parent. The focused id lives in accessibilityFocusedNodeId, where
 * Integer.MAX_VALUE means none. Ids stay valid only while the same keyboard is shown.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import java.util.List;

/**
 * Shows each key of the keyboard view to accessibility services as a virtual view (its id is the
 * key's index), with the key's description and bounds; clicking one types the key.
 */
public final class KeyboardAccessibilityNodeProvider<KV extends KeyboardView>
        extends AccessibilityNodeProviderCompat {
    /**
     * The view whose keyboard supplies the keys; it is also the source of every node and event.
     */
    public final KV keyboardView;
    /**
     * Taps the key when a click action is performed.
     */
    public final KeyboardAccessibilityDelegate<KV> delegate;
    /** The key under the hovering finger, or Integer.MAX_VALUE for none. */
    public int hoveringNodeId = Integer.MAX_VALUE;
    /**
     * Set and cleared by performActionForKey. createAccessibilityNodeInfo reads it to mark the
     * focused node and to choose which focus action to offer.
     */
    public int accessibilityFocusedNodeId = Integer.MAX_VALUE;

    public KeyboardAccessibilityNodeProvider(final KV keyboardView,
            final KeyboardAccessibilityDelegate<KV> delegate) {
        this.keyboardView = keyboardView;
        this.delegate = delegate;
    }

    /**
     * Returns null when the view has no keyboard, and callers treat that as no keys.
     */
    private List<Key> keys() {
        final Keyboard keyboard = keyboardView.getKeyboard();
        return keyboard == null ? null : keyboard.keys;
    }

    /**
     * indexOf compares with equals, which Key does not override, so only a key object from the
     * current keyboard is found. For example, the third key gives 2, and a key from an earlier
     * keyboard gives NO_ID.
     */
    public int getVirtualViewIdOf(final Key key) {
        final List<Key> keys = keys();
        if (keys == null) return View.NO_ID;
        final int index = keys.indexOf(key);
        return index < 0 ? View.NO_ID : index;
    }

    /**
     * NO_ID (-1), Integer.MAX_VALUE and ids left over from a larger keyboard all fall outside the
     * range and give null.
     */
    private Key keyOf(final int virtualViewId) {
        final List<Key> keys = keys();
        if (keys == null || virtualViewId < 0 || virtualViewId >= keys.size()) return null;
        return keys.get(virtualViewId);
    }

    /**
     * Describes the key in the same way as its node. A key that is not in the current keyboard
     * gets NO_ID as its source id.
     */
    public void sendAccessibilityEventForKey(final Key key, final int eventType) {
        final AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(keyboardView.getContext().getPackageName());
        event.setClassName(key.getClass().getName());
        event.setContentDescription(key.getDescription());
        event.setEnabled(true);
        event.setSource(keyboardView, getVirtualViewIdOf(key));
        // A view with no parent can't pass the event on, so it is dropped.
        if (keyboardView.getParent() != null) {
            keyboardView.getParent().requestSendAccessibilityEvent(keyboardView, event);
        }
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(final int virtualViewId) {
        // NO_ID asks for the root: the view's own node plus one child per key.
        if (virtualViewId == View.NO_ID) {
            final AccessibilityNodeInfoCompat root = AccessibilityNodeInfoCompat.obtain(keyboardView);
            keyboardView.onInitializeAccessibilityNodeInfo(root.unwrap());
            final List<Key> keys = keys();
            if (keys != null) {
                // The child ids 0 to n-1 match the indices that keyOf accepts.
                for (int i = 0; i < keys.size(); i++) root.addChild(keyboardView, i);
            }
            return root;
        }
        final Key key = keyOf(virtualViewId);
        // An id that is not a current key gets no node.
        if (key == null) return null;
        final AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        info.setPackageName(keyboardView.getContext().getPackageName());
        info.setClassName(key.getClass().getName());
        info.setContentDescription(key.getDescription());
        info.setParent(keyboardView);
        info.setSource(keyboardView, virtualViewId);
        // The hit box serves as the bounds in the view, and each bounds gets its own copy so
        // hitBox is not changed.
        info.setBoundsInParent(new Rect(key.hitBox));
        final int[] location = new int[2];
        keyboardView.getLocationOnScreen(location);
        final Rect onScreen = new Rect(key.hitBox);
        // Shifts the bounds by the view's position on screen. For example, a hit box of
        // (0,0)-(100,150) in a view at (0,1200) becomes (0,1200)-(100,1350).
        onScreen.offset(location[0], location[1]);
        info.setBoundsInScreen(onScreen);
        info.setEnabled(true);
        info.setVisibleToUser(true);
        info.setClickable(true);
        info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        info.setAccessibilityFocused(virtualViewId == accessibilityFocusedNodeId);
        // Offers only the focus action that makes sense from the current state: clear on the
        // focused key, focus on every other key.
        info.addAction(virtualViewId == accessibilityFocusedNodeId
                ? AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS);
        return info;
    }

    @Override
    public boolean performAction(final int virtualViewId, final int action, final Bundle arguments) {
        final Key key = keyOf(virtualViewId);
        // An unknown id returns false without doing anything.
        return key != null && performActionForKey(key, action);
    }

    /** Click types the key; the focus actions move the accessibility focus to or off it. */
    public boolean performActionForKey(final Key key, final int action) {
        // Each handled action sends its matching accessibility event after acting and returns
        // true. Any other action returns false.
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_CLICK:
                delegate.sendTapEvents(key);
                sendAccessibilityEventForKey(key, AccessibilityEvent.TYPE_VIEW_CLICKED);
                return true;
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                // A key that is not in the current keyboard stores NO_ID here.
                accessibilityFocusedNodeId = getVirtualViewIdOf(key);
                sendAccessibilityEventForKey(key, AccessibilityEventCompat.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                // Goes back to the value meaning none, whichever key held the focus.
                accessibilityFocusedNodeId = Integer.MAX_VALUE;
                sendAccessibilityEventForKey(key, AccessibilityEventCompat.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                return true;
            default:
                return false;
        }
    }
}
