package app.themes

import app.resources.Resource

/**
 * Wraps the list unchanged as a Shape resource.
 */
object ListFontFactory : (List<Any?>) -> Resource.Shape {
    override fun invoke(p1: List<Any?>) = Resource.Shape(p1)
}
