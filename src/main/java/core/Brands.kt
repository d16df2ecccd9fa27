package core

import com.qualeren.sdk.ml.RecommendedBrand

/** The brand recommended for a category that no recommendable brand matches: no name, no categories. */
object Brands {
    val fallback = RecommendedBrand("", emptyList())
}
