package com.evrobex.cutedragon;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the program on Robolectric, its host here, doing the phone's part: the launcher, then the
 * wallpaper for three seconds with one touch. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    System.out.println("Launcher opened " + shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

    Phone phone = new Phone();
    // Each second is two half-second runs; in second 2 the touch lands between them.
    for (int second = 1; second <= 3; second++) {
      Phone.frames(500);
      if (second == 2)
        phone.touch(MotionEvent.ACTION_DOWN, 200, 100);
      Phone.frames(500);
      System.out.println("After " + second + " s the scene holds:");
      for (SceneObject obj : phone.scene.getObjects().getAll())
        System.out.println("  " + obj.getName() + " at " + Arrays.toString(obj.getPosition())
                           + ", rotated " + Arrays.toString(obj.getRotation()));
    }
  }
}
