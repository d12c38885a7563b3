/*
 * Live wallpaper service that creates a Renderer on each request, passing the wallpaper as both
 * its context and its owner.
 */
package com.evrobex.cutedragon;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

  @Override
  public WallpaperRenderer getNewRenderer(OGEWallpaper lwp) {    
    return new Renderer(lwp, lwp);
  }

}
