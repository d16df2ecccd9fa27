/*
 * Wraps a list of string versions unchanged into a Resource.Font.
 */
package app.themes

import app.resources.Resource

object ListBlockFactory : (List<Resource.Version<String>>) -> Resource.Font {
    override fun invoke(p1: List<Resource.Version<String>>) = Resource.Font(p1)
}
