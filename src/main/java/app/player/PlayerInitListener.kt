/*
 * Declares a single callback, onInit, that is handed the player object.
 */
package app.player

import xe.e_2

interface PlayerInitListener {
    fun onInit(youTubePlayer: e_2)
}
