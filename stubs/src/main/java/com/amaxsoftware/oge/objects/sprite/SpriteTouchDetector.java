// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): a sprite is hit where the ray
// meets its z plane within a square around its position.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.CollisionDetector;

public class SpriteTouchDetector implements SceneObject.ITouchDetector {

  protected static final float HALF_SIZE = 50;

  @Override
  public boolean isTouched(SceneObject obj, float[] rayO, float[] rayNv) {
    float[] pos = obj.getPosition();
    float[] hit = CollisionDetector.getCollisionPointWithZPlane(rayO, rayNv, pos[2]);
    return Math.abs(hit[0] - pos[0]) <= HALF_SIZE && Math.abs(hit[1] - pos[1]) <= HALF_SIZE;
  }
}
