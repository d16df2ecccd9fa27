package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as a Color resource.
 */
object ListDecorationFactory : (List<Resource.Version<Int>>) -> Resource.Color {
    override fun invoke(p1: List<Resource.Version<Int>>) = Resource.Color(p1)
}
