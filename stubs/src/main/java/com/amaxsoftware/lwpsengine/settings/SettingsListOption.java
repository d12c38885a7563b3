// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): one option of an
// OptionsListItem.
package com.amaxsoftware.lwpsengine.settings;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("option")
public class SettingsListOption {

  @XStreamAsAttribute
  protected String id;
  @XStreamAsAttribute
  protected String title;
  @XStreamAsAttribute
  protected boolean checked;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public boolean isChecked() {
    return checked;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }
}
