// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): an on/off setting.
package com.amaxsoftware.lwpsengine.settings.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("CheckBox")
public class CheckBoxItem extends SettingsItem {

  /**
   * The file's default until SettingsManager.init gives the saved state.
   */
  @XStreamAsAttribute
  protected boolean state;

  public boolean getState() {
    return state;
  }

  public void updateState(boolean state) {
    this.state = state;
  }
}
