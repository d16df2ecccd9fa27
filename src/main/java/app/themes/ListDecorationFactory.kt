package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as a Color2 resource.
 */
object ListDecorationFactory : (List<Any?>) -> Resource.Color2 {
    override fun invoke(p1: List<Any?>) = Resource.Color2(p1)
}
