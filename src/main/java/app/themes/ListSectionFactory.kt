package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as an Image resource.
 */
object ListSectionFactory : (List<Any?>) -> Resource.Image {
    override fun invoke(p1: List<Any?>) = Resource.Image(p1)
}
