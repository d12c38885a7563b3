// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): what every item of
// settings.xml has.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SettingsItem {

  @XStreamAsAttribute
  protected String key;
  @XStreamAsAttribute
  protected String title;
  protected transient SettingsManager manager;

  public String getKey() {
    return key;
  }

  public String getTitle() {
    return title;
  }

  public SettingsManager getManager() {
    return manager;
  }

  public void setManager(SettingsManager manager) {
    this.manager = manager;
  }

  /**
   * Pushes the item's value into the scene; the plain item has none.
   */
  public void apply(OGEContext ctx) {
  }
}
