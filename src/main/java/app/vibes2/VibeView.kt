/*
 * Describes one vibe as a list item: thumbnail, aspect ratio, source vibe, chosen and preview
 * formats, and position.
 */
package app.vibes2

import app.vibes.VibesRepository

data class VibeItem(
    val thumbnailUrl: String,
    val widthHeightRatio: Float,
    val vibe: VibesRepository.Vibe2,
    val format: VibesRepository.Vibe2.Format,
    val index: Int,
    val previewFormat: VibesRepository.Vibe2.Format,
)
