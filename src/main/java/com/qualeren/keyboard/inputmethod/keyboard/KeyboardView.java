/*
 * Holds one keyboard and the key under the finger. onDraw paints each key with a background picked
 * by its code, plus the colour for its pressed or hovered state. onTouchEvent runs a small state
 * machine over currentKey and longPressHandled. Down marks a key pressed, reports it and schedules
 * longPressAction. Move shifts the press to another key and restarts the timer until the long
 * press fires. Up cancels the timer and sends the key's code unless the long press already acted.
 * The look starts from built-in resources and is replaced once setTheme is called.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.keyboard.ui.KeyboardStyleFactory;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils;
import com.qualeren.keyboard.inputmethod.accessibility.KeyboardAccessibilityDelegate;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import keyboard.theme.KeyboardThemeResources;
import keyboard.theme.ThemesRepository;

/**
 * Draws a keyboard and turns touches on its keys into key codes for the listener: a press, then
 * the code when the finger lifts. Held long enough (the long-press timeout setting), delete
 * repeats, a key with a long-press character sends that character instead, and any other key is
 * reported as long-pressed. With touch exploration on, hover events go to the accessibility
 * delegate.
 */
public class KeyboardView extends View {
    /**
     * Gap between repeated deletes after the long press fires, about twenty deletes a second.
     */
    private static final int REPEAT_INTERVAL_MS = 50;
    /**
     * Given to the backgrounds and label colour lists for pressed or hovered keys; all other keys
     * use the wildcard state.
     */
    private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};

    /** Receives the key presses of a KeyboardView. */
    public interface KeyboardActionListener {
        void onPressKey(int code);

        void onCodeInput(int code);

        void onLongPressKey(Key key);
    }

    /**
     * Maps touch points to keys; handed to the accessibility delegate too, so both find the same
     * key under a point.
     */
    private final KeyDetector keyDetector = new KeyDetector();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable keyBackground;
    private Drawable functionKeyBackground;
    private Drawable spaceBackground;
    private Drawable enterBackground;
    private ColorStateList labelColors;
    private ColorStateList spacebarLabelColors;
    private KeyboardStyleFactory styles;
    private ThemesRepository themes;
    /**
     * Inset in pixels on every side of each key background; e.g. a 100 px wide key with a gap of 4
     * is drawn 92 px wide.
     */
    private final int keyGap;
    private Keyboard keyboard;
    private KeyboardActionListener listener;
    private KeyboardAccessibilityDelegate<KeyboardView> accessibilityDelegate;
    /**
     * Marked pressed while the finger is on it; null between touches.
     */
    private Key currentKey;
    /**
     * Set when longPressAction runs and cleared on each down. Once true, moves no longer change
     * the key and up sends nothing.
     */
    private boolean longPressHandled;

    private final Runnable longPressAction = new Runnable() {
        @Override
        public void run() {
            final Key key = currentKey;
            // The touch may have ended or no listener may be set; then nothing is reported and
            // longPressHandled stays false.
            if (key == null || listener == null) return;
            longPressHandled = true;
            if (key.code == Key.CODE_DELETE) {
                listener.onCodeInput(Key.CODE_DELETE);
                // Reposts itself, so delete repeats until up, cancel or detaching removes the
                // callback.
                postDelayed(this, REPEAT_INTERVAL_MS);
            } else if (key.longPressCode != 0) {
                // A longPressCode of 0 means the key has none; otherwise that code is sent once,
                // in place of the key's own.
                listener.onCodeInput(key.longPressCode);
            } else {
                // For any other key, what a long press does is up to the listener.
                listener.onLongPressKey(key);
            }
        }
    };

    public KeyboardView(final Context context) {
        this(context, null);
    }

    public KeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Defaults, so keys can be drawn before a theme is set.
        keyBackground = ContextCompat.getDrawable(context, R.drawable.mocha_kb_key_default_regular_background_shape);
        functionKeyBackground = ContextCompat.getDrawable(context, R.drawable.mocha_kb_function_key_background_shape);
        spaceBackground = ContextCompat.getDrawable(context, R.drawable.mocha_kb_key_default_spacebar_background_shape);
        enterBackground = ContextCompat.getDrawable(context, R.drawable.mocha_kb_key_default_enter_background_shape);
        keyGap = getResources().getDimensionPixelSize(R.dimen.mocha_key_gap);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.mocha_kb_background_color));
        // Both label colour lists start as one shared colour that is the same for every state.
        labelColors = spacebarLabelColors = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.mocha_kb_key_default_regular_text));
    }

    /** Draws the keys with the current theme of these from now on (see {@link #applyTheme}). */
    public void setTheme(final KeyboardStyleFactory styles, final ThemesRepository themes) {
        this.styles = styles;
        this.themes = themes;
        applyTheme();
    }

    /** Takes the current theme's background, key shapes and colours, and draws again. */
    public void applyTheme() {
        // Needs setTheme to have supplied themes and styles first.
        final KeyboardThemeResources theme = themes.getCurrentStyles();
        keyBackground = theme.getKb_key_default_regular_background_shape().getValue(R.drawable.mocha_kb_key_default_regular_background_shape);
        // mutate gives this drawable its own state, so the tint set next does not reach other
        // users of the same drawable resource.
        functionKeyBackground = theme.getKb_function_key_background_shape().getValue(R.drawable.mocha_kb_function_key_background_shape).mutate();
        functionKeyBackground.setTintList(styles.createFunctionKeyColors());
        spaceBackground = theme.getKb_key_default_spacebar_background_shape().getValue(R.drawable.mocha_kb_key_default_spacebar_background_shape);
        // Mutated for the same reason before its tint is set.
        enterBackground = theme.getKb_key_default_enter_background_shape().getValue(R.drawable.mocha_kb_key_default_enter_background_shape).mutate();
        enterBackground.setTintList(styles.createEnterKeyColors());
        labelColors = styles.createRegularKeyTextColors();
        spacebarLabelColors = styles.createSpacebarTextColors();
        setBackground(styles.createBackground());
        invalidate();
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        this.listener = listener;
    }

    public void setKeyboard(final Keyboard keyboard) {
        this.keyboard = keyboard;
        // Kept in step so hit tests use the same keys that are drawn.
        keyDetector.setKeyboard(keyboard);
        final AccessibilityUtils accessibility = AccessibilityUtils.INSTANCE;
        // Created at most once, and only if touch exploration is on when a keyboard is set; later
        // keyboards are just handed to it.
        if (accessibilityDelegate == null && accessibility.accessibilityManager != null
                && accessibility.isTouchExplorationEnabled()) {
            accessibilityDelegate = new KeyboardAccessibilityDelegate<>(this, keyDetector);
        }
        if (accessibilityDelegate != null) accessibilityDelegate.keyboard = keyboard;
        // The height comes from the keyboard, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public KeyDetector getKeyDetector() {
        return keyDetector;
    }

    public void invalidateKey(final Key key) {
        // Redraws only the key's rectangle, gap included.
        invalidate(key.x, key.y, key.x + key.width, key.y + key.height);
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes whatever width the parent offers and the keyboard's own height; with no keyboard
        // the view is 0 tall.
        setMeasuredDimension(width, keyboard == null ? 0 : keyboard.height);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) return;
        for (final Key key : keyboard.keys) {
            // Space and enter are tested before the function-key check, so they keep their own
            // shapes.
            final Drawable background = key.code == Key.CODE_SPACE ? spaceBackground
                    : key.code == Key.CODE_ENTER ? enterBackground
                    : key.isFunctional() ? functionKeyBackground : keyBackground;
            background.setBounds(key.x + keyGap, key.y + keyGap, key.x + key.width - keyGap,
                    key.y + key.height - keyGap);
            final int[] state = key.pressed || key.hovered ? PRESSED_STATE : StateSet.WILD_CARD;
            background.setState(state);
            // Pressed or hovered keys are drawn partly transparent, 160 of 255.
            background.setAlpha(key.pressed || key.hovered ? 160 : 255);
            background.draw(canvas);
            labelPaint.setColor((key.code == Key.CODE_SPACE ? spacebarLabelColors : labelColors).getColorForState(state, 0));
            // One-character labels are 45% of the key height and longer ones 30%; e.g. a 200 px
            // key draws "a" at 90 px and "abc" at 60 px.
            labelPaint.setTextSize(key.height * (key.label.length() > 1 ? 0.3f : 0.45f));
            // Centres the text vertically: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline below the middle. E.g. ascent -40 and descent 10 with the
            // middle at 100 give a baseline of 115.
            final float baseline = key.y + key.height / 2f
                    - (labelPaint.descent() + labelPaint.ascent()) / 2f;
            // The paint is centre-aligned, so x is the middle of the key.
            canvas.drawText(key.label, key.x + key.width / 2f, baseline, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A touch on no key still returns true, so the rest of the gesture is delivered
                // here.
                final Key key = keyDetector.detectHitKey(x, y);
                setCurrentKey(key);
                longPressHandled = false;
                if (key != null) {
                    if (listener != null) listener.onPressKey(key.code);
                    // The timeout is read from the settings at each press, so a changed setting
                    // applies to the next touch.
                    postDelayed(longPressAction,
                            Settings.readKeyLongpressTimeout(Settings.instance.prefs, getResources()));
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                final Key key = keyDetector.detectHitKey(x, y);
                // After a long press has fired, the key stays fixed even if the finger slides
                // away.
                if (key != currentKey && !longPressHandled) {
                    removeCallbacks(longPressAction);
                    setCurrentKey(key);
                    if (key != null) {
                        postDelayed(longPressAction,
                                Settings.readKeyLongpressTimeout(Settings.instance.prefs, getResources()));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Stops a pending long press or a running delete repeat.
                removeCallbacks(longPressAction);
                final Key key = currentKey;
                setCurrentKey(null);
                // Sends the key that was under the finger when it lifted, which is not always the
                // key first touched.
                if (key != null && !longPressHandled && listener != null) listener.onCodeInput(key.code);
                return true;
            }
            // A cancelled gesture sends nothing.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressAction);
                setCurrentKey(null);
                return true;
            default:
                return true;
        }
    }

    /**
     * Clears the old key's pressed flag and sets the new one's, redrawing only those two
     * rectangles.
     */
    private void setCurrentKey(final Key key) {
        if (currentKey != null) {
            currentKey.pressed = false;
            invalidateKey(currentKey);
        }
        currentKey = key;
        if (key != null) {
            key.pressed = true;
            invalidateKey(key);
        }
    }

    @Override
    public boolean dispatchHoverEvent(final MotionEvent event) {
        // Both checks are needed: once created, the delegate remains even if touch exploration is
        // later turned off, and hover then goes to the normal View handling.
        if (accessibilityDelegate != null && AccessibilityUtils.INSTANCE.isTouchExplorationEnabled()) {
            return accessibilityDelegate.handleHoverEvent(event);
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending long press or delete repeat so it cannot run on a detached view.
        removeCallbacks(longPressAction);
        super.onDetachedFromWindow();
    }
}
