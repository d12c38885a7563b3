// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): code run on every touch event.
package com.amaxsoftware.oge.context;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;

public abstract class AOnTouchBehaviour {

  protected final String name;

  public AOnTouchBehaviour(String name) {
    this.name = name;
  }

  public abstract void onTouch(MotionEvent event, OGEContext context, float[] rayO, float[] rayNv);
}
