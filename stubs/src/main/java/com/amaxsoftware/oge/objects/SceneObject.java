// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): an object of the scene; nothing
// is drawn.
package com.amaxsoftware.oge.objects;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;

public class SceneObject {

  protected final String name;
  protected final float[] position = new float[3];
  protected final float[] rotation = new float[3];
  protected boolean touchable;
  protected ITouchDetector touchDetector;
  protected IOnTouchListener onTouchListener;

  public SceneObject(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public float[] getPosition() {
    return position;
  }

  public float[] getRotation() {
    return rotation;
  }

  public void setTouchable(boolean touchable) {
    this.touchable = touchable;
  }

  public void setTouchDetector(ITouchDetector touchDetector) {
    this.touchDetector = touchDetector;
  }

  public void setOnTouchListener(IOnTouchListener onTouchListener) {
    this.onTouchListener = onTouchListener;
  }

  /**
   * Hands the touch to the listener when the object is touchable and the ray hits it.
   */
  public void onTouch(MotionEvent event, OGEContext ctx, float[] rayO, float[] rayNv) {
    if (touchable && touchDetector.isTouched(this, rayO, rayNv))
      onTouchListener.onTouch(event, this, ctx, rayO, rayNv);
  }

  public interface IOnTouchListener {
    void onTouch(MotionEvent event, SceneObject obj, OGEContext ctx, float[] rayO, float[] rayNv);
  }

  public interface ITouchDetector {
    boolean isTouched(SceneObject obj, float[] rayO, float[] rayNv);
  }
}
