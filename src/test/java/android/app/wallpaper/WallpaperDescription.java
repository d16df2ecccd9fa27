package android.app.wallpaper;

/**
 * Test stand-in: Robolectric 4.18.1's WallpaperManager shadow declares methods that take this class of a
 * newer Android than its SDK 35 jar holds, so WallpaperManager cannot initialize without it. Nothing calls it.
 */
public final class WallpaperDescription {
}
