package android.app.wallpaper;

/**
 * Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, so on SDK 35
 * WallpaperManager cannot load without it. Nothing calls it.
 */
public final class WallpaperDescription {
}
