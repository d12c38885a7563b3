// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): code run on every frame.
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;

public abstract class ASceneBehaviour {

  protected final String name;

  public ASceneBehaviour(String name) {
    this.name = name;
  }

  public abstract void dt(OGEContext context, long now, int elapsed, float subStep);
}
