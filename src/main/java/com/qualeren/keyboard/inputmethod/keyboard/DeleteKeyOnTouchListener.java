package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;

/**
 * A delete button outside the keyboard (e.g. in a panel): one delete on touch, then repeated
 * deletes while it is held past the long-press timeout.
 */
public final class DeleteKeyOnTouchListener implements View.OnTouchListener {
    private static final int REPEAT_INTERVAL_MS = 50;

    public final Context context;
    /** The keyboard that receives the deletes; nothing is deleted while it is null. */
    public LatinIME ime;
    private View heldView;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (heldView == null) return;
            delete();
            heldView.postDelayed(this, REPEAT_INTERVAL_MS);
        }
    };

    public DeleteKeyOnTouchListener(final Context context) {
        this.context = context;
    }

    private void delete() {
        if (ime != null) ime.onCodeInput(Key.CODE_DELETE);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                heldView = v;
                v.setPressed(true);
                delete();
                v.postDelayed(repeat, Settings.readKeyLongpressTimeout(
                        Settings.instance.prefs, context.getResources()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.removeCallbacks(repeat);
                v.setPressed(false);
                heldView = null;
                return true;
            default:
                return true;
        }
    }
}
