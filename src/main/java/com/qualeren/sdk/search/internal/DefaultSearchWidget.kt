package com.qualeren.sdk.search.internal

import android.content.Context

/** The search widget's states as the control and test groups of the experiment see them. */
internal class DefaultSearchWidget(context: Context, dependencies: SearchDependencies, sizes: SearchLayoutSizes) :
    SearchWidgetViewModel(context, dependencies, sizes)

/** The brands-first search widget of the test2 and test3 groups. */
internal class AlternativeSearchWidget(context: Context, dependencies: SearchDependencies, sizes: SearchLayoutSizes) :
    BrandSearchViewModel(context, dependencies, sizes)
