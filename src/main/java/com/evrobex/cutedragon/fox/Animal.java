/*
 * Skeletal character whose bones wrap named scene objects from the loaded scene. getInstance
 * creates the Animal with the default animation current, then looks up each named object, builds a
 * Bone from its current position and bounds, and registers it in the skeleton while keeping a
 * field reference for animations. The static touch fields are shared state: the renderer writes
 * touch time, direction and face tap time, and AnimationDefault reads them each frame. getInstance
 * must run after the scene configuration is read, since each looked-up object is used at once.
 */
package com.evrobex.cutedragon.fox;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.SceneObjects;
import com.evrobex.cutedragon.skeletalanimations.ASkeletAnimation;
import com.evrobex.cutedragon.skeletalanimations.Bone;
import com.evrobex.cutedragon.skeletalanimations.Skelet;
import com.evrobex.cutedragon.skeletalanimations.SkeletalObject;

public class Animal extends SkeletalObject {

  /**
   * Starting at -5000 puts the first frames far past the 500 and 1000 ms windows in
   * AnimationDefault, so touchDirection, still null, is not read before a real touch.
   */
  public static long touchTime = -5000;
  public static long faceTouchTime = -5000;
  /**
   * Unit vector set by the renderer; read only while the last touch is under 500 ms old.
   */
  public static float[] touchDirection;
  
  /**
   * Made current in the constructor, so every Animal starts in the default animation.
   */
  public final ASkeletAnimation animationDefault = new AnimationDefault();
  
  public Bone eyeLeft;
  public Bone eyeRight;
  public Bone wingLeft;
  public Bone wingRight;
  public Bone legLeft;
  public Bone legRight;
  public Bone tail;
  public Bone head;
  public Bone handLeft;
  public Bone handRight;
  
  public Animal(OGEContext ctx) {
    super(ctx);
    setCurrentAnimation(animationDefault, true);
  }

  public static Animal getInstance(OGEContext ctx)
  {
    Animal animal = new Animal(ctx);
    
    Skelet skelet = animal.getSkelet();
    SceneObjects objs = ctx.getObjects();
    
    SceneObject so;
    float[] pos;
    float[] lt;
    float[] rb;
    
    so = objs.get("animal.eyes.left");
    pos = so.getPosition();
    // Eye bones get a 60 by 60 box centered on the start position at the same depth; for example,
    // pos (10, 20, 0) gives lt (-20, -10, 0) and rb (40, 50, 0).
    lt = new float[] { pos[0]-30, pos[1]-30, pos[2] };
    rb = new float[] { pos[0]+30, pos[1]+30, pos[2] };
    animal.eyeLeft = skelet.putBone("animal.eyes.left", new Bone(so, lt, rb));
    
    so = objs.get("animal.eyes.right");
    pos = so.getPosition();
    lt = new float[] { pos[0]-30, pos[1]-30, pos[2] };
    rb = new float[] { pos[0]+30, pos[1]+30, pos[2] };
    animal.eyeRight = skelet.putBone("animal.eyes.right", new Bone(so, lt, rb));
    
    so = objs.get("animal.wing.left");
    pos = so.getPosition();
    // Here lt and rb both equal the start position, so the bone gets no positional box. The two
    // extra vectors differ only in z and are symmetric about zero: ±3 for the wings, ±5 for the
    // legs and tail, and ±1 for the head.
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.wingLeft = skelet.putBone("animal.wing.left", new Bone(so, lt, rb, 
                                                                            new float[] { 0, 0, -3 },
                                                                            new float[] { 0, 0, 3 }));
    
    so = objs.get("animal.wing.right");
    pos = so.getPosition();
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.wingRight = skelet.putBone("animal.wing.right", new Bone(so, lt, rb, 
                                                                             new float[] { 0, 0, -3 },
                                                                             new float[] { 0, 0, 3 }));
    
    so = objs.get("animal.leg.left");
    pos = so.getPosition();
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.legLeft = skelet.putBone("animal.leg.left", new Bone(so, lt, rb, 
                                                                           new float[] { 0, 0, -5 },
                                                                           new float[] { 0, 0, 5 }));
    
    so = objs.get("animal.leg.right");
    pos = so.getPosition();
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.legRight = skelet.putBone("animal.leg.right", new Bone(so, lt, rb, 
                                                                            new float[] { 0, 0, -5 },
                                                                               new float[] { 0, 0, 5 }));
       
    so = objs.get("animal.tail");
    pos = so.getPosition();
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.tail = skelet.putBone("animal.tail", new Bone(so, lt, rb, 
                                                                           new float[] { 0, 0, -5 },
                                                                           new float[] { 0, 0, 5 }));
    
   
    
    
    so = objs.get("animal.head");
    pos = so.getPosition();
    lt = new float[] { pos[0], pos[1], pos[2] };
    rb = new float[] { pos[0], pos[1], pos[2] };
    animal.head = skelet.putBone("animal.head", new Bone(so, lt, rb, 
                                                              new float[] { 0, 0, -1 },
                                                              new float[] { 0, 0, 1 })); 
    
    
    return animal;
  }
}
