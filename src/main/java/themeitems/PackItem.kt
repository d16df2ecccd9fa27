/*
 * A selectable item named by its pack's name and holding that pack.
 */
package themeitems

import app.vibes.VibesRepository

class PackItem(val pack: VibesRepository.Pack2) : NamedItem(pack.packName)
