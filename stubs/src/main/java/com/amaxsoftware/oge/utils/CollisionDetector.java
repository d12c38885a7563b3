// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): ray geometry.
package com.amaxsoftware.oge.utils;

public class CollisionDetector {

  /**
   * The point where the ray from rayO along rayNv meets the plane z.
   */
  public static float[] getCollisionPointWithZPlane(float[] rayO, float[] rayNv, float z) {
    float t = (z - rayO[2]) / rayNv[2];
    return new float[] { rayO[0] + rayNv[0] * t, rayO[1] + rayNv[1] * t, z };
  }
}
