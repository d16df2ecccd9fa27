package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as a Font resource.
 */
object ListBlockFactory : (List<Any?>) -> Resource.Font {
    override fun invoke(p1: List<Any?>) = Resource.Font(p1)
}
