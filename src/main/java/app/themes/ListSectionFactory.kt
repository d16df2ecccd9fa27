/*
 * Wraps a list of string versions unchanged into a Resource.Image.
 */
package app.themes

import app.resources.Resource

object ListSectionFactory : (List<Resource.Version<String>>) -> Resource.Image {
    override fun invoke(p1: List<Resource.Version<String>>) = Resource.Image(p1)
}
