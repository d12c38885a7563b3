package com.evrobex.cutedragon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.oge.OGEContext;
import com.evrobex.cutedragon.fox.Animal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test helper: does the phone's part for the wallpaper (a 480x800 surface, visible, touches), and
 * reaches the state that the app keeps.
 */
public class Phone {

  /**
   * create() runs the service's onCreate before the engine is asked for, as on a device.
   */
  public final WallpaperService.Engine engine =
      Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
  public final Renderer renderer;
  public final OGEContext scene;

  public Phone() {
    engine.onCreate(null);
    engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 480, 800);
    engine.onVisibilityChanged(true);
    // The field may sit in a superclass of the engine, which is why field() walks up the chain.
    renderer = (Renderer) field(engine, "renderer");
    scene = renderer.getOgeContext();
  }

  /**
   * Moves the clock, running the frames that fall due.
   */
  public static void frames(long millis) {
    // idleFor runs only what falls due inside the window, so frames(0) runs just the tasks already
    // due, such as a dialog's show.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Touches the screen where the world point (x, y) on the z -500 plane shows.
   */
  public void touch(int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // The screen is 480x800, so the world origin lands at pixel (240, 400), and y flips because
    // screen y grows downward: (200, 100) becomes (440, 300).
    MotionEvent event = MotionEvent.obtain(now, now, action, x + 240, 400 - y, 0);
    engine.onTouchEvent(event);
    // The event goes back to the pool here, so the engine must not keep it after onTouchEvent
    // returns.
    event.recycle();
  }

  public void tap(float x, float y) {
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
  }

  /**
   * The checkbox setting of that key, in the manager that the app shares.
   */
  public static CheckBoxItem checkBox(String key) {
    return (CheckBoxItem) API.getSettings(RuntimeEnvironment.getApplication()).getSettingsItemByKey(key);
  }

  public static Object field(Object obj, String name) {
    try {
      // The first match from the object's own class wins. A name no class declares ends in a
      // NullPointerException once c passes Object.
      for (Class<?> c = obj.getClass(); ; c = c.getSuperclass())
        for (Field f : c.getDeclaredFields())
          if (f.getName().equals(name)) {
            f.setAccessible(true);
            return f.get(obj);
          }
    } catch (IllegalAccessException ex) {
      throw new AssertionError(ex);
    }
  }

  /**
   * The app's statics outlive a test in Robolectric's sandbox: back to their start values.
   */
  public static void reset() throws Exception {
    Field settings = API.class.getDeclaredField("settings");
    settings.setAccessible(true);
    settings.set(null, null);
    Renderer.popBubblesOnTouch = false;
    Renderer.playPopSound = true;
    Animal.touchTime = -5000;
    Animal.faceTouchTime = -5000;
    Animal.touchDirection = null;
  }
}
