/*
 * Wraps a list of Geometry versions unchanged into a Resource.Shape resource.
 */
package app.themes

import app.resources.Resource

object ListFontFactory : (List<Resource.Version<Resource.Geometry>>) -> Resource.Shape {
    override fun invoke(p1: List<Resource.Version<Resource.Geometry>>) = Resource.Shape(p1)
}
