/*
 * Turns theme drawable references into Android drawables. A resource id wins; otherwise the
 * graphics resource takes its first version matching the current configuration. That version
 * becomes a color, a shape gradient, or an SVG or bitmap image read from theme storage. Errors
 * from those graphics are logged and yield null, as does a reference with nothing usable.
 */
package app.themes2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PictureDrawable
import androidx.core.content.ContextCompat
import app.keyboard.support.AppLog
import app.resources.Resource
import app.themes.ConfigurationMatcher
import app.themes.ThemeStorage
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.FileNotFoundException
import keyboard.theme.DrawableFactory
import keyboard.theme.DrawableRef
import keyboard.theme.Theme

class ThemeDrawableFactory(
  private val matcher: ConfigurationMatcher,
  private val downloader: ThemeStorage,
  private val context: Context
) : DrawableFactory {
  override fun createDrawable(theme: Theme, ref: DrawableRef?): Drawable? {
    if (ref == null) return null
    if (ref.resource != null) return ContextCompat.getDrawable(context, ref.resource!!)
    if (ref.graphics != null) {
      try {
        val graphics = ref.graphics
        if (graphics is Resource.Color) {
          // When no color version matches, control falls through to the final null.
          val version = graphics.versions.firstOrNull { matcher.matchesConfigurations(it.configurations) }?.version
          if (version != null) return ColorDrawable(version)
        } else if (graphics is Resource.Image) {
          return loadFileDrawable(theme, graphics)
        } else if (graphics is Resource.Shape) {
          val geom = graphics.versions.firstOrNull { matcher.matchesConfigurations(it.configurations) }?.version
          if (geom == null) return null
          val drawable = GradientDrawable()
          // One value gives a uniform radius; otherwise cornerRadii needs eight values, an x and a
          // y for each corner.
          geom.values?.let { values ->
            if (values.size == 1) drawable.cornerRadius = dpToPx(values[0])
            else drawable.cornerRadii = values.map { dpToPx(it) }.toFloatArray()
          }
          // The stroke width is size.height converted to pixels, and its color is size.width.
          geom.size?.let { drawable.setStroke(dpToPx(it.height.toFloat()).toInt(), it.width) }
          if (geom is Resource.Geometry.Corners) {
            var angle = geom.bottomRight
            // Negative angles wrap once, so -90 becomes 270 and maps to TOP_BOTTOM. Anything that
            // is not a multiple of 45 in 0..315 throws, and the catch below turns that into a
            // logged null.
            if (angle < 0) angle += 360
            drawable.orientation =
              when (angle) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> throw IllegalArgumentException("Angle should be multiple of 45")
              }
            drawable.colors = intArrayOf(geom.topLeft, geom.topRight)
          } else if (geom is Resource.Geometry.Radius) {
            drawable.color = ColorStateList.valueOf(geom.radius)
          }
          return drawable
        }
      } catch (t: Throwable) {
        AppLog.error(t)
      }
    }
    return null
  }

  @Throws(FileNotFoundException::class, SVGParseException::class)
  fun loadFileDrawable(theme: Theme, image: Resource.Image): Drawable {
    // Throws when no version matches, listing every version filename; when called from
    // createDrawable, this is logged and gives null.
    val ver = image.versions.firstOrNull { matcher.matchesConfigurations(it.configurations) }?.version
      ?: throw IllegalStateException("Theme: " + theme.id + ", all versions invalid: " + image.versions.joinToString { it.version })
    // use closes the theme file stream after decoding.
    downloader.openThemeFile(theme.id, ver).use { stream ->
      val drawable = if (ver.endsWith(".svg")) {
        val svg = SVG.getFromInputStream(stream)
        val density = context.resources.displayMetrics.density
        // Scaling the document by density gives a picture in pixels, so a 24 by 24 SVG at density
        // 2 renders at 48 by 48.
        svg.documentWidth = svg.documentWidth * density
        svg.documentHeight = svg.documentHeight * density
        PictureDrawable(svg.renderToPicture())
      } else {
        BitmapDrawable(context.resources, BitmapFactory.decodeStream(stream))
      }
      return drawable
    }
  }

  /**
   * Adds 0.5 so that a later toInt rounds: 3 dp at density 1.5 gives 5.0, which becomes a 5 px
   * stroke.
   */
  fun dpToPx(f: Float): Float = f * context.resources.displayMetrics.density + 0.5f
}
