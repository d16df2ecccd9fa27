package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

/**
 * The row of suggested words above the keys: the typed word first, then the suggestions (the one
 * that a separator would put in its place in bold). Tapping a word hands it to the listener.
 */
public class SuggestionStripView extends LinearLayout {
    public static final int MAX_SUGGESTIONS = 3;

    /** Receives the word the user tapped. */
    public interface Listener {
        void pickSuggestionManually(String word);
    }

    /** Clears what the strip shows, e.g. when it is hidden. */
    public final class Controller {
        public void reset() {
            setSuggestions(SuggestedWords.EMPTY);
        }
    }

    public final Controller controller = new Controller();
    private SuggestedWords suggestedWords = SuggestedWords.EMPTY;
    private Listener listener;

    public SuggestionStripView(final Context context) {
        this(context, null);
    }

    public SuggestionStripView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public SuggestedWords getSuggestions() {
        return suggestedWords;
    }

    public void setSuggestions(final SuggestedWords words) {
        suggestedWords = words;
        populateViews();
    }

    /** Builds one text view per word shown. */
    public void populateViews() {
        removeAllViews();
        final int count = Math.min(MAX_SUGGESTIONS, suggestedWords.size());
        for (int i = 0; i < count; i++) {
            final String word = suggestedWords.getWord(i);
            final TextView view = new TextView(getContext());
            view.setText(word);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.mocha_kb_key_default_regular_text));
            if (suggestedWords.mWillAutoCorrect && i == 1) view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setOnClickListener(v -> {
                if (listener != null) listener.pickSuggestionManually(word);
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
