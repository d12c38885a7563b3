/*
 * Idle animation for Animal that runs each frame. The tail and head sway on sine cycles, and the
 * wings and legs swing in opposite phase. The eyes look toward the last touch direction, ease back
 * to rest, or wander slowly, depending on how long ago Animal.touchTime was set relative to the
 * frame time ms.
 */
package com.evrobex.cutedragon.fox;

import android.view.MotionEvent;

import com.evrobex.cutedragon.skeletalanimations.ASkeletAnimation;
import com.evrobex.cutedragon.skeletalanimations.SkeletalObject;

public class AnimationDefault extends ASkeletAnimation {

  protected long lastTouch;
  protected long eyeStartTime;   
  
  @Override
  public void onStart() {
    super.onStart();
    lastTouch = System.currentTimeMillis();
    // Restarts the eye wander cycle from its beginning whenever the animation starts.
    eyeStartTime = 0;
  }

  @Override
  public void dt(long ms, int elapsedTime, float subStep, SkeletalObject obj) {
    Animal o = (Animal) obj;
     
    long touchAgo = ms - Animal.touchTime;
    
    o.tail.rotate(getNowSinPart(3000));
    o.head.rotate(getNowSinPart(2500));
    o.wingLeft.rotate(getNowAnimationPeriodValue(1500));
    // The right side uses 1 minus the left value, so each pair moves in mirror.
    o.wingRight.rotate(1.0f-getNowAnimationPeriodValue(1500));
    o.legLeft.rotate(getNowAnimationPeriodValue(1800));
    o.legRight.rotate(1.0f-getNowAnimationPeriodValue(1800));
    
    // Accumulated frame time drives the wander; it is reset to 0 during the ease-back, so
    // wandering restarts from the start of its cycle.
    eyeStartTime += elapsedTime;
    
    if(touchAgo < 500)
    {
      // Offsets the eyes from the center value 0.5 by up to 0.2 along the touch direction; a
      // direction of (0.707, 0.707) gives about 0.641 for both.
      o.eyeLeft.move(0.5f + Animal.touchDirection[0] / 5, 0.5f + Animal.touchDirection[1] / 5);
      o.eyeRight.move(0.5f + Animal.touchDirection[0] / 5, 0.5f + Animal.touchDirection[1] / 5);
    } else if(touchAgo < 1000)
    {
      // From 500 to 1000 ms the eyes blend back toward their rest position, e.g. touchAgo 750 gives
      // 0.5.
      float percent = (float) (touchAgo - 500) / 500;
      {
        int i = 0;
        float[] std = o.eyeLeft.getPositionStd();
        float[] now = o.eyeLeft.getPosition();
        // Each frame, every component moves the fraction percent of its remaining distance toward
        // the rest position.
        for(; i < now.length; ++i) o.eyeLeft.movePosition(i, now[i] + (std[i] - now[i]) * percent);
        
        std = o.eyeRight.getPositionStd();
        now = o.eyeRight.getPosition();
        for(i = 0; i < now.length; ++i) o.eyeRight.movePosition(i, now[i] + (std[i] - now[i]) * percent);
      }
      eyeStartTime = 0;
    } else
    {
      // Halving and scaling narrow the wander; a sine part of 1 gives x 0.7 and y 0.6.
      float x = (getSinPart(5000, eyeStartTime) / 2) * 0.4f + 0.5f;    
      float y = (getSinPart(7300, eyeStartTime) / 2) * 0.2f + 0.5f;      
      
      o.eyeLeft.move(x, y);
      o.eyeRight.move(x, y);
    }
  }

  @Override
  public void onTouch(MotionEvent event, SkeletalObject obj) {        
    lastTouch = System.currentTimeMillis();    
  }

}
