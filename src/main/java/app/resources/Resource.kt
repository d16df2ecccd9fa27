/*
 * Describes app resources as one sealed hierarchy. Font, Image, Shape, Color and Opacity each keep
 * a list of Version entries. Every Version pairs one value with the Resource qualifiers that
 * select it, such as Marker, Category2 or Language objects.
 */
package app.resources

sealed class Resource {

    // ---------- Shared base types ----------

    interface Asset

    sealed class Marker : Resource() {
        object Blank : Marker()
        object Dimmed : Marker()
        object Hidden : Marker()
    }

    /**
     * Font does not implement Asset, unlike the other versioned types.
     */
    data class Font(
        val versions: List<Version<String>>,
    )

    /**
     * The type parameter is the stored value: String for Font and Image, Geometry for Shape, Int
     * for Color and Opacity.
     */
    data class Version<T>(
        val configurations: List<Resource>,
        val version: T,
    )

    sealed class Category2 : Resource() {
        object Flat : Category2()
        object Round : Category2()
        object Sharp : Category2()
        object Soft : Category2()
        object Bold : Category2()
        object Plain : Category2()
    }

    data class Image(
        val versions: List<Version<String>>,
    ) : Asset

    data class Language(
        val code: String,
    ) : Resource()

    // ---------- Shape geometry ----------

    class Size(
        val width: Int,
        val height: Int,
    )

    /**
     * Neither Geometry nor Size is a data class, so Shape equality compares them by reference.
     */
    sealed class Geometry(
        val values: FloatArray?,
        val size: Size?,
    ) {
        class Corners(
            values: FloatArray?,
            size: Size?,
            val topLeft: Int,
            val topRight: Int,
            val bottomRight: Int,
        ) : Geometry(values, size)

        class Radius(
            values: FloatArray?,
            size: Size?,
            val radius: Int,
        ) : Geometry(values, size)
    }

    data class Shape(
        val versions: List<Version<Geometry>>,
    ) : Asset

    // ---------- Value wrappers ----------

    data class Color(
        val versions: List<Version<Int>>,
    ) : Asset

    data class Opacity(
        val versions: List<Version<Int>>,
    ) : Asset
}
