// Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class,
// which SDK 35's android-all lacks; without it WallpaperManager cannot load under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
