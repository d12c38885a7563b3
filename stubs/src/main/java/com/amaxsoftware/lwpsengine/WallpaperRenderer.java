// Stand-in for the engine's wallpaper renderer (com.amaxsoftware, not to be had): holds the context
// and the scene; draws nothing.
package com.amaxsoftware.lwpsengine;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer {

  private final Context context;
  private final OGEContext ogeContext = new OGEContext();

  public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public OGEContext getOgeContext() {
    return ogeContext;
  }

  public abstract void initialize(OGEContext context);

  public abstract void update();

  /**
   * Called when the wallpaper engine that drives this renderer is destroyed.
   */
  public void onDestroy() {
  }
}
