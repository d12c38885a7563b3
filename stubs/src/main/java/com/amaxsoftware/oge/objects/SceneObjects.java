// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): the scene's objects by name.
package com.amaxsoftware.oge.objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneObjects {

  protected final Map<String, SceneObject> objects = new LinkedHashMap<String, SceneObject>();
  protected final List<SceneObject> removeStack = new ArrayList<SceneObject>();

  /**
   * No scene file is read, so a name asked for the first time gets a new object at the origin.
   */
  public SceneObject get(String name) {
    SceneObject obj = objects.get(name);
    if (obj == null) {
      obj = new SceneObject(name);
      objects.put(name, obj);
    }
    return obj;
  }

  public Collection<SceneObject> getAll() {
    return objects.values();
  }

  /**
   * The object leaves the scene at the end of the frame.
   */
  public void addToRemoveStack(SceneObject obj) {
    removeStack.add(obj);
  }

  public void removeStacked() {
    for (SceneObject obj : removeStack)
      objects.remove(obj.getName());
    removeStack.clear();
  }
}
