// Stand-in for the engine's live wallpaper service (com.amaxsoftware, not to be had): its engine
// runs the renderer's scene about 25 frames a second while visible and hands touches on as rays;
// it draws nothing.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {

  protected static final int FRAME_MILLIS = 40;

  public abstract WallpaperRenderer getNewRenderer(OGEWallpaper lwp);

  @Override
  public Engine onCreateEngine() {
    return new OGEEngine();
  }

  protected class OGEEngine extends Engine implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WallpaperRenderer renderer;
    private int width;
    private int height;
    private long lastFrame;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      renderer = getNewRenderer(OGEWallpaper.this);
      renderer.initialize(renderer.getOgeContext());
      renderer.update();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      super.onSurfaceChanged(holder, format, width, height);
      this.width = width;
      this.height = height;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      handler.removeCallbacks(this);
      if (visible) {
        // Settings changed while hidden take effect when the wallpaper shows again.
        renderer.update();
        lastFrame = System.currentTimeMillis();
        handler.post(this);
      }
    }

    @Override
    public void onDestroy() {
      handler.removeCallbacks(this);
      renderer.onDestroy();
      super.onDestroy();
    }

    @Override
    public void run() {
      long now = System.currentTimeMillis();
      renderer.getOgeContext().dt(now, (int) (now - lastFrame), 1f);
      lastFrame = now;
      handler.postDelayed(this, FRAME_MILLIS);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
      // The camera looks down -z from the origin, with the screen's centre on the axis.
      float[] rayO = { event.getX() - width / 2f, height / 2f - event.getY(), 0 };
      renderer.getOgeContext().onTouch(event, rayO, new float[] { 0, 0, -1 });
    }
  }
}
