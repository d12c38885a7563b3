/*
 * Builds and drives the live wallpaper scene. initialize loads context, resource and scene
 * definitions from assets, creates the Animal, and registers per-frame behaviours and a touch
 * handler. Touches near the head go to a GestureDetector whose single tap sets
 * Animal.faceTouchTime; other touches store a normalized direction in Animal for the default
 * animation's eyes. Bubbles get a touch listener if popBubblesOnTouch is set when they are
 * configured; popping one removes it, plays a sound and enables a gravity point at its position
 * for a short time. update reapplies the shared settings, which is what sets the static flags.
 */
package com.evrobex.cutedragon;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.context.GravityPoint;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.SceneObject.IOnTouchListener;
import com.amaxsoftware.oge.objects.sprite.SpriteTouchDetector;
import com.amaxsoftware.oge.utils.CollisionDetector;
import com.evrobex.cutedragon.fox.Animal;
import com.evrobex.cutedragon.fox.AnimationDefault;

public class Renderer extends WallpaperRenderer implements OnGestureListener  {

  /**
   * Written by the PopBubbles setting item; checked only when a bubble is configured, not on each
   * touch.
   */
  public static boolean popBubblesOnTouch = false;
  public static boolean playPopSound = true;
  
  /**
   * Created without a point; each pop moves it to the popped bubble's position.
   */
  private GravityPoint gp = GravityPoint.createSquareGravityPoint(null, 5000, 10000, 0.01f);
  
  /**
   * Allows up to three pop sounds to play at once.
   */
  private SoundPool sp = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
  
  private IOnTouchListener bubbleOnTouchListener = new IOnTouchListener() {    
    @Override
    public void onTouch(MotionEvent event, SceneObject obj, OGEContext ctx, float[] rayO, float[] rayNv) {
      // The removal, the gravity point placement and the recorded time together make nearby
      // bubbles react to the pop, since the scene behaviour below enables gp from touchTime.
      ctx.getObjects().addToRemoveStack(obj);
      gp.setPoint(obj.getPosition());
      touchTime = System.currentTimeMillis();            
      if(Renderer.playPopSound)
        sp.play(soundPop, 0.5f, 0.5f, 0, 0, 1.0f);
    }
  };
  
  private SpriteTouchDetector bubbleTouchDetector = new SpriteTouchDetector();
  private GestureDetector gestureDetector = new GestureDetector(getContext(), this);
  
  private long touchTime;
  /**
   * Field initializers run in declaration order, so sp already exists here; the returned id is
   * what the bubble listener plays.
   */
  private int soundPop = sp.load(getContext(), R.raw.sound_pop, 1);    
  
  public Renderer(Context context, OGEWallpaper wallpaper) {
    super(context, wallpaper);
  }

  private Animal animal;
  
  @Override
  public void initialize(OGEContext context) {
    ConfigurationReader configurationReader = new ConfigurationReader(context);
    configurationReader.readContextConfigurationFromAssets("context.xml");
    configurationReader.readResourcesConfigurationFromAssets("resources.xml");
    configurationReader.readSceneConfigurationFromAssets("scene.xml");
    configurationReader.readResourcesScenePair("bubbles/bubbles");
    configurationReader.readResourcesSceneDir("blowballs");
    configurationReader.readResourcesSceneDir("clouds");
    configurationReader.readResourcesSceneDir("flowers");    
    
    
    animal = Animal.getInstance(context);
    
    context.getSceneBehaviours().add(new ASceneBehaviour(null) {
      
      @Override
      public void dt(OGEContext context, long ms, int elapsedTime, float subStep) {
        animal.dt(ms, elapsedTime, subStep);
      }
    });
    
    
    context.getOnTouchBehaviours().add(new AOnTouchBehaviour(null) 
    {              
      @Override
      public void onTouch(MotionEvent event, OGEContext ctx, float[] rayO, float[] rayNv) {
        // Touch steering and gestures only apply while the default animation is current.
        if(animal.getCurrentAnimation() instanceof AnimationDefault)
        {
          // Intersects the touch ray with the plane z = -500; headPos is a fixed point on that
          // plane treated as the head.
          float[] worldTouch = CollisionDetector.getCollisionPointWithZPlane(rayO, rayNv, -500);
          float[] headPos = {-20, -100};     
          
          // For example, a touch at (30, -100) is 50 away, under 100, so the event goes to the
          // gesture detector instead of steering the eyes.
          double distance = Math.sqrt( Math.pow(worldTouch[0] - headPos[0], 2) + 
                                       Math.pow(worldTouch[1] - headPos[1], 2) );
          if(distance < 100)
          {            
            gestureDetector.onTouchEvent(event);
          } else
          {
            // Scales to 1/512, lowers y by 0.1, then normalizes to unit length; a touch at (512,
            // 563.2) gives dest (1.0, 1.0) and a direction of about (0.707, 0.707).
            float[] dest = {worldTouch[0] / 512, worldTouch[1] / 512 - 0.1f};
            float length = (float) Math.sqrt( dest[0]*dest[0] + dest[1] * dest[1] );
            
            Animal.touchTime = System.currentTimeMillis();
            Animal.touchDirection = new float[] { dest[0] / length, dest[1] / length };
          }
        }
        // Runs on every release, whatever the animation state.
        if(event.getAction()==MotionEvent.ACTION_UP) ctx.getMusicPlayer().stop();
      }
    });

    
    // Stays disabled until a pop.
    gp.setEnabled(false);
    context.getWorld().getGravityPoints().add(gp);
    
    context.getSceneBehaviours().add(new ASceneBehaviour(null) {                  
      
      @Override
      public void dt(OGEContext context, long ms, int elapsedTime, float subStep) {
        // Keeps the gravity point active for 300 ms after a pop. ms is compared to a
        // wall-clock millisecond value.
        if(ms - touchTime > 300)
          gp.setEnabled(false);
        else
          gp.setEnabled(true);
      }
    });
    
    // Runs for each object spawned in the "bubbles" random group; because the flag is read per
    // object, toggling it changes only bubbles configured afterwards.
    context.getRandomObjects().getGroup("bubbles").getConfigurators().add(new AObjectConfigurator(null, context) {
      
      @Override
      public void configurate(SceneObject obj, OGEContext context) {
        if(Renderer.popBubblesOnTouch)
        {
          obj.setTouchable(true);
          obj.setTouchDetector(bubbleTouchDetector);
          obj.setOnTouchListener(bubbleOnTouchListener);          
        }
      }

      @Override
      public AObjectConfigurator copy() {
        return null;
      }
    });
    
    
    
  }

  @Override
  public void update() {
    // Applying all settings runs each item's apply, which is how PopBubbles and PopBubbleSound
    // update the static flags.
    API.getSettings(getContext()).apply(getOgeContext());
  }

  @Override
  public void onDestroy() {
    sp.release();
  }

  @Override
  public boolean onDown(MotionEvent e) {    
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                         float velocityY) {    
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {    
    
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                          float distanceY) {    
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {    
    
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    // Records the head tap time in Animal's shared state; returning false leaves the event
    // unconsumed.
    Animal.faceTouchTime = System.currentTimeMillis();    
    return false;
  }


}
