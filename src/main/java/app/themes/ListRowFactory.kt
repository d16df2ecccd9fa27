package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as an Opacity resource.
 */
object ListRowFactory : (List<Any?>) -> Resource.Opacity {
    override fun invoke(p1: List<Any?>) = Resource.Opacity(p1)
}
