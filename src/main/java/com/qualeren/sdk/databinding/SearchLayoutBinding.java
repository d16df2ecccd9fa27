/*
 * Holds the views of the search layout in typed final fields, each set once by the constructor
 * from the arguments passed in.
 */
package com.qualeren.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.search.internal.CustomRecyclerView;

public final class SearchLayoutBinding {

    public final FrameLayout container;
    public final View overlay;
    /**
     * Typed as CustomRecyclerView rather than a plain RecyclerView, unlike suggestions, so callers
     * reach its own members without a cast.
     */
    public final CustomRecyclerView searchResults;
    public final RecyclerView suggestions;
    public final TextView titleText;
    public final TextView subtitleText;

    public SearchLayoutBinding(
            View rootView,
            FrameLayout container,
            View overlay,
            CustomRecyclerView results,
            RecyclerView suggestions,
            TextView titleText,
            TextView subtitleText,
            LinearLayout linearLayout) {
        this.container = container;
        this.overlay = overlay;
        // The results argument is stored as searchResults; every other stored field keeps its
        // argument's name.
        this.searchResults = results;
        this.suggestions = suggestions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
