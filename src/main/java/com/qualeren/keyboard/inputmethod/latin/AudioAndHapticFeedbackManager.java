/*
 * Holds one shared instance that init fills with a context and the audio and vibrator services.
 * performHapticAndAudioFeedback then reads the sound and vibration settings at each key press,
 * plays a sound chosen by key code, and vibrates or asks the view for a haptic tap. Until init
 * gets a non-null context it does nothing.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;

/**
 * Plays the key-press sound and vibration as the settings ask: on or off, volume, duration.
 */
public final class AudioAndHapticFeedbackManager {
    public static final AudioAndHapticFeedbackManager instance = new AudioAndHapticFeedbackManager();

    private Context context;
    private AudioManager audioManager;
    private Vibrator vibrator;

    public static AudioAndHapticFeedbackManager getInstance() {
        return instance;
    }

    /**
     * A null context leaves any earlier state unchanged.
     */
    public static void init(final Context context) {
        if (context == null) return;
        // Keeps the application context when there is one, so the shared instance does not hold on
        // to a shorter-lived context.
        instance.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        instance.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public boolean hasVibrator() {
        return vibrator != null && vibrator.hasVibrator();
    }

    public void vibrate(final long milliseconds) {
        // Zero and negative durations are ignored.
        if (vibrator != null && milliseconds > 0) vibrator.vibrate(milliseconds);
    }

    /** Sound and vibration for one key press, read from the settings at each press. */
    public void performHapticAndAudioFeedback(final int code, final View view) {
        if (context == null) return;
        final SharedPreferences prefs = Settings.instance.prefs;
        // No feedback until the settings preferences are loaded.
        if (prefs == null) return;
        if (prefs.getBoolean("sound_on", context.getResources().getBoolean(
                com.calsara.wrc.keyboard.R.bool.mocha_config_default_sound_enabled))) {
            final int effect;
            // Delete, enter and space have their own system sounds; every other code uses the
            // standard one.
            switch (code) {
                case Key.CODE_DELETE: effect = AudioManager.FX_KEYPRESS_DELETE; break;
                case Key.CODE_ENTER: effect = AudioManager.FX_KEYPRESS_RETURN; break;
                case Key.CODE_SPACE: effect = AudioManager.FX_KEYPRESS_SPACEBAR; break;
                default: effect = AudioManager.FX_KEYPRESS_STANDARD; break;
            }
            audioManager.playSoundEffect(effect,
                    Settings.readKeypressSoundVolume(prefs, context.getResources()));
        }
        if (Settings.readVibrationEnabled(prefs, context.getResources())) {
            final int duration = Settings.readKeypressVibrationDuration(prefs, context.getResources());
            // A duration of 0 or more goes to vibrate, where 0 does nothing. A negative duration
            // asks the view for the system keyboard tap instead.
            if (duration >= 0) {
                vibrate(duration);
            } else if (view != null) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        }
    }
}
