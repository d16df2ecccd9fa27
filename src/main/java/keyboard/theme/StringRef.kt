package keyboard.theme

import app.resources.Resource

/**
 * A text slot of a theme (a font name): a bundled string resource, or the theme's own versions.
 */
class StringRef(val resource: Int?, val value: Resource.Font?)
