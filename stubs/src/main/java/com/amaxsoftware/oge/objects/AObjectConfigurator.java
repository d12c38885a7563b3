// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): sets up each new object of a
// random-object group.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class AObjectConfigurator {

  protected final String name;
  protected final OGEContext context;

  public AObjectConfigurator(String name, OGEContext context) {
    this.name = name;
    this.context = context;
  }

  public abstract void configurate(SceneObject obj, OGEContext context);

  public abstract AObjectConfigurator copy();
}
