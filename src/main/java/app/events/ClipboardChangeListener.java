/*
 * When the primary clip changes, reads the clipboard text once through the owner, sets the IME's
 * clipboardPending flag, then hands that same text to each listener in the owner's clipListeners.
 */
package app.events;

import android.content.ClipboardManager;

import com.qualeren.keyboard.framework.MochaIME;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final MochaIME.ClipboardMonitor owner;
    public final MochaIME ime;

    public ClipboardChangeListener(MochaIME.ClipboardMonitor owner, MochaIME ime) {
        this.owner = owner;
        this.ime = ime;
    }

    @Override
    public final void onPrimaryClipChanged() {
        final String clipText = owner.getClipboardText();
        ime.clipboardPending = true;
        owner.clipListeners.forEach(it -> it.accept(clipText));
    }
}
