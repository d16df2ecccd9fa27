/*
 * Holds the running suggestion animator and a progress callback taking an Int, plus an animation
 * duration read from an integer resource.
 */
package com.qualeren.sdk.search.internal

import android.animation.Animator
import android.content.Context
import com.calsara.wrc.keyboard.R

class SuggestionAnimationState(context: Context) {
    var animator: Animator? = null
    private val animDuration: Long = context.resources
        .getInteger(R.integer.mocha_suggestions_anim_duration)
        .toLong()
    var onProgress: ((Int) -> Unit)? = null
}
