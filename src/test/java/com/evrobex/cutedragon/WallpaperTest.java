/*
 * Robolectric tests of the running wallpaper through Phone: the dragon's idle motion, the eyes
 * turning to a touch and back, a tap on the head, and bubbles popping as the settings say. The
 * last two tests check Neutralize and Bone on bare objects. The stub engine runs a frame every 40
 * ms on the main looper, and Phone.frames advances that looper.
 */
package com.evrobex.cutedragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.SceneObject;
import com.evrobex.cutedragon.fox.Animal;
import com.evrobex.cutedragon.fox.AnimationDefault;
import com.evrobex.cutedragon.skeletalanimations.ASkeletAnimation;
import com.evrobex.cutedragon.skeletalanimations.Bone;
import com.evrobex.cutedragon.skeletalanimations.Neutralize;
import com.evrobex.cutedragon.skeletalanimations.SkeletalObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

  private Phone phone;

  @Before
  public void startWallpaper() throws Exception {
    // Reset comes first because the new engine's onCreate and onVisibilityChanged both call the
    // renderer's update, which would otherwise read the last test's settings.
    Phone.reset();
    phone = new Phone();
  }

  private float[] eye() {
    return phone.scene.getObjects().get("animal.eyes.left").getPosition();
  }

  private float rotation(String name) {
    return phone.scene.getObjects().get(name).getRotation()[2];
  }

  @Test
  public void dragonIdles() {
    Animal animal = (Animal) Phone.field(phone.renderer, "animal");
    // By 100 ms Neutralize is running. The tail, still below zero, climbs toward rest by 500 ms,
    // and by 800 ms the default animation has taken over.
    Phone.frames(100);
    assertTrue(animal.getCurrentAnimation() instanceof Neutralize);
    float tail = rotation("animal.tail");
    Phone.frames(400);
    assertTrue(rotation("animal.tail") < 0 && rotation("animal.tail") > tail);
    Phone.frames(300);
    assertTrue(animal.getCurrentAnimation() instanceof AnimationDefault);

    // The extremes start at 0, so 0 counts as a sample. 100 frames of 40 ms cover 4 s, in which
    // the tail must come within 0.1 of each of its ±5 limits.
    float tailMin = 0, tailMax = 0, eyeMin = 0, eyeMax = 0;
    for (int i = 0; i < 100; i++) {
      Phone.frames(40);
      tailMin = Math.min(tailMin, rotation("animal.tail"));
      tailMax = Math.max(tailMax, rotation("animal.tail"));
      eyeMin = Math.min(eyeMin, eye()[0]);
      eyeMax = Math.max(eyeMax, eye()[0]);
      assertTrue(Math.abs(rotation("animal.head")) <= 1);
      assertTrue(Math.abs(rotation("animal.wing.left")) <= 3 && Math.abs(rotation("animal.leg.right")) <= 5);
    }
    assertTrue(tailMin < -4.9 && tailMin >= -5 && tailMax > 4.9 && tailMax <= 5);
    assertTrue(eyeMax - eyeMin > 5 && eyeMin >= -12 && eyeMax <= 12);
  }

  @Test
  public void eyesLookTowardTouchThenEaseBack() {
    Phone.frames(1000);
    // World (256, 0) becomes screen (496, 400), which the stub engine turns back into the ray
    // origin (256, 0, 0). The expected direction is a unit vector, since 0.98² + 0.196² ≈ 1.
    phone.touch(MotionEvent.ACTION_DOWN, 256, 0);
    assertEquals(0.98, Animal.touchDirection[0], 0.01);
    assertEquals(-0.196, Animal.touchDirection[1], 0.01);
    // Worked through: 0.2 × 60 × 0.98 ≈ 11.76 and 0.2 × 60 × −0.196 ≈ −2.35.
    Phone.frames(200);
    // 0.2 of the direction off the middle of the eye's 60 x 60 box
    assertEquals(11.77, eye()[0], 0.1);
    assertEquals(-2.35, eye()[1], 0.1);
    Phone.frames(850);
    assertEquals(0, eye()[0], 3);
    assertEquals(0, eye()[1], 3);
  }

  @Test
  public void tapOnHeadGoesToGestureDetector() {
    Phone.frames(1000);
    float[] before = eye().clone();
    // The point (-20, -50) is expected to land on the head. faceTouchTime takes Robolectric's
    // clock, while touchTime and touchDirection keep their reset values, so the eyes don't move.
    phone.tap(-20, -50);
    assertEquals(ShadowSystem.currentTimeMillis(), Animal.faceTouchTime);
    assertEquals(-5000, Animal.touchTime);
    assertNull(Animal.touchDirection);
    Phone.frames(40);
    assertEquals(before[0], eye()[0], 2);
  }

  @Test
  public void bubblesPopWhenSetSo() {
    OGEContext scene = phone.scene;
    ShadowSoundPool sound = shadowOf((SoundPool) Phone.field(phone.renderer, "sp"));
    GravityPoint gp = scene.getWorld().getGravityPoints().get(0);
    Phone.frames(1000);
    SceneObject before = bubble("bubbles.1", -150);

    setting("PopBubbles", true);
    Phone.frames(1000);
    SceneObject popping = bubble("bubbles.2", 150);
    phone.touch(MotionEvent.ACTION_DOWN, -150, 200);
    phone.touch(MotionEvent.ACTION_DOWN, 150, 200);
    Phone.frames(40);
    assertSame(before, scene.getObjects().get("bubbles.1"));
    assertFalse(scene.getObjects().getAll().contains(popping));
    // assertSame: the gravity point must hold the popped bubble's position array itself, not just
    // equal values.
    assertSame(popping.getPosition(), gp.getPoint());
    assertTrue(gp.isEnabled());
    assertTrue(sound.wasResourcePlayed(R.raw.sound_pop));
    Phone.frames(300);
    assertFalse(gp.isEnabled());

    // Popping stays on but sound goes off. clearPlayed drops the first pop's record, so the last
    // check sees only this pop.
    setting("PopBubbleSound", false);
    sound.clearPlayed();
    Phone.frames(1000);
    popping = bubble("bubbles.3", 150);
    phone.touch(MotionEvent.ACTION_DOWN, 150, 200);
    Phone.frames(40);
    assertFalse(scene.getObjects().getAll().contains(popping));
    assertFalse(sound.wasResourcePlayed(R.raw.sound_pop));
  }

  /**
   * Moves the bubble to (x, 200), clear of the others.
   */
  private SceneObject bubble(String name, float x) {
    // Fails if the named bubble hasn't spawned yet, so each call follows a second of frames.
    for (SceneObject obj : phone.scene.getObjects().getAll())
      if (obj.getName().equals(name)) {
        obj.getPosition()[0] = x;
        obj.getPosition()[1] = 200;
        return obj;
      }
    throw new AssertionError(name + " is not in the scene");
  }

  /**
   * Changes a setting, then hides and shows the wallpaper so that it takes effect.
   */
  private void setting(String key, boolean state) {
    Phone.checkBox(key).updateState(state);
    // Hiding drops the pending frame, and showing calls the renderer's update and posts a single
    // frame loop again. This is needed because updateState alone changes only the in-memory item.
    phone.engine.onVisibilityChanged(false);
    phone.engine.onVisibilityChanged(true);
  }

  @Test
  public void neutralizeEasesToRestThenHandsOver() {
    OGEContext ctx = new OGEContext();
    SkeletalObject obj = new SkeletalObject(ctx);
    SceneObject so = ctx.getObjects().get("bone");
    Bone bone = obj.getSkelet().putBone("bone", new Bone(so, new float[] { -30, -30, 0 }, new float[] { 30, 30, 0 },
                                                         new float[] { 0, 0, -5 }, new float[] { 0, 0, 5 }));
    // move(1, 1) and rotate(1) put the bone at its upper ends: x 30 and z turn 5.
    bone.move(1, 1);
    bone.rotate(1);
    ASkeletAnimation next = new Neutralize(1);
    obj.setCurrentAnimation(next, true);
    long start = obj.getCurrentAnimation().getStartTime();

    // Half the remaining gap closes at half the duration.
    obj.dt(start + 375, 0, 1);
    // 30 → 15 and 5 → 2.5 at 375 ms, so the easing lasts 750 ms, and next is not yet current.
    assertEquals(15, so.getPosition()[0], 0.01);
    assertEquals(2.5, so.getRotation()[2], 0.01);
    assertTrue(obj.getCurrentAnimation() != next);
    obj.dt(start + 2000, 0, 1);
    assertEquals(0, so.getPosition()[0], 0);
    assertEquals(0, so.getRotation()[2], 0);
    assertSame(next, obj.getCurrentAnimation());
  }

  @Test
  public void boneMapsItsValuesOntoItsRanges() {
    SceneObject so = new SceneObject("bone");
    Bone bone = new Bone(so, new float[] { -30, 10, 0 }, new float[] { 30, 20, 0 }, new float[] { 0, 0, -3 },
                         new float[] { 0, 0, 3 });
    // Each value maps as min + v × (max − min): x is −30 + 0.25 × 60 = −15, y is 10 + 1 × 10 = 20,
    // and z is −3 + 0.75 × 6 = 1.5.
    bone.move(0.25f, 1);
    bone.rotate(0.75f);
    assertEquals(-15, so.getPosition()[0], 0.001);
    assertEquals(20, so.getPosition()[1], 0.001);
    assertEquals(1.5, so.getRotation()[2], 0.001);
    // Values past 1 aren't clamped: −3 + 1.5 × 6 = 6, past the max of 3.
    bone.rotate(1.5f);
    assertEquals(6, so.getRotation()[2], 0.001);

    SceneObject unlimited = new SceneObject("unlimited");
    // Built from just two zero arrays with no rotation range, the bone keeps the raw 0.75 but
    // leaves the scene object's rotation at 0.
    bone = new Bone(unlimited, new float[3], new float[3]);
    bone.rotate(0.75f);
    assertEquals(0.75, bone.getRotation()[2], 0);
    assertEquals(0, unlimited.getRotation()[2], 0);
  }
}
