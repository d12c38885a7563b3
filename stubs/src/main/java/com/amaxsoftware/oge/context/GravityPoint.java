// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): a gravity point keeps its point
// and whether it is on; there is no physics.
package com.amaxsoftware.oge.context;

public class GravityPoint {

  protected float[] point;
  protected boolean enabled = true;

  public static GravityPoint createSquareGravityPoint(float[] point, int size, int range, float force) {
    GravityPoint gravityPoint = new GravityPoint();
    gravityPoint.point = point;
    return gravityPoint;
  }

  public float[] getPoint() {
    return point;
  }

  public void setPoint(float[] point) {
    this.point = point;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
