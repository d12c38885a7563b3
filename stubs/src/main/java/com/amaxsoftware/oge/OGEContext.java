// Stand-in for the OGE renderer's scene (com.amaxsoftware, not to be had): ticks the behaviours and
// the random-object groups and hands touches on; it draws nothing, runs no physics and plays no
// music.
package com.amaxsoftware.oge;

import android.view.MotionEvent;

import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.RandomObjects;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.SceneObjects;

import java.util.ArrayList;
import java.util.List;

public class OGEContext {

  protected final List<ASceneBehaviour> sceneBehaviours = new ArrayList<ASceneBehaviour>();
  protected final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<AOnTouchBehaviour>();
  protected final SceneObjects objects = new SceneObjects();
  protected final RandomObjects randomObjects = new RandomObjects();
  protected final World world = new World();
  protected final MusicPlayer musicPlayer = new MusicPlayer();

  public List<ASceneBehaviour> getSceneBehaviours() {
    return sceneBehaviours;
  }

  public List<AOnTouchBehaviour> getOnTouchBehaviours() {
    return onTouchBehaviours;
  }

  public SceneObjects getObjects() {
    return objects;
  }

  public RandomObjects getRandomObjects() {
    return randomObjects;
  }

  public World getWorld() {
    return world;
  }

  public MusicPlayer getMusicPlayer() {
    return musicPlayer;
  }

  /**
   * One frame: now is wall-clock ms, elapsed the ms since the last frame.
   */
  public void dt(long now, int elapsed, float subStep) {
    for (ASceneBehaviour behaviour : sceneBehaviours)
      behaviour.dt(this, now, elapsed, subStep);
    randomObjects.dt(this, now);
    objects.removeStacked();
  }

  /**
   * A press goes to the touchable objects that the ray hits, then every event to the behaviours.
   */
  public void onTouch(MotionEvent event, float[] rayO, float[] rayNv) {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      for (SceneObject obj : objects.getAll())
        obj.onTouch(event, this, rayO, rayNv);
    for (AOnTouchBehaviour behaviour : onTouchBehaviours)
      behaviour.onTouch(event, this, rayO, rayNv);
  }

  public static class World {

    protected final List<GravityPoint> gravityPoints = new ArrayList<GravityPoint>();

    public List<GravityPoint> getGravityPoints() {
      return gravityPoints;
    }
  }

  public static class MusicPlayer {

    public void stop() {
    }
  }
}
