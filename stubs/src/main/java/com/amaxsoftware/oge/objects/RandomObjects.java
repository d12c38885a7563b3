// Stand-in for the OGE renderer (com.amaxsoftware, not to be had): groups of objects that appear at
// random spots in view.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomObjects {

  protected final Map<String, Group> groups = new LinkedHashMap<String, Group>();

  public Group getGroup(String name) {
    Group group = groups.get(name);
    if (group == null) {
      group = new Group(name);
      groups.put(name, group);
    }
    return group;
  }

  public void dt(OGEContext ctx, long now) {
    for (Group group : groups.values())
      group.dt(ctx, now);
  }

  public static class Group {

    protected static final int MAX_OBJECTS = 5;
    protected static final int SPAWN_MILLIS = 1000;

    protected final String name;
    protected final List<AObjectConfigurator> configurators = new ArrayList<AObjectConfigurator>();
    protected final List<SceneObject> members = new ArrayList<SceneObject>();
    protected final Random random = new Random();
    protected int created;
    protected long lastSpawn;

    public Group(String name) {
      this.name = name;
    }

    public List<AObjectConfigurator> getConfigurators() {
      return configurators;
    }

    /**
     * Adds one object a second while the group holds fewer than MAX_OBJECTS; a removed object
     * leaves the group.
     */
    protected void dt(OGEContext ctx, long now) {
      members.retainAll(ctx.getObjects().getAll());
      if (members.size() >= MAX_OBJECTS || now - lastSpawn < SPAWN_MILLIS)
        return;
      lastSpawn = now;
      SceneObject obj = ctx.getObjects().get(name + "." + (++created));
      float[] pos = obj.getPosition();
      pos[0] = random.nextFloat() * 400 - 200;
      pos[1] = random.nextFloat() * 600 - 300;
      pos[2] = -500;
      for (AObjectConfigurator configurator : configurators)
        configurator.configurate(obj, ctx);
      members.add(obj);
    }
  }
}
