/*
 * Wraps a list of Int versions unchanged into a Resource.Opacity.
 */
package app.themes

import app.resources.Resource

object ListRowFactory : (List<Resource.Version<Int>>) -> Resource.Opacity {
    override fun invoke(p1: List<Resource.Version<Int>>) = Resource.Opacity(p1)
}
