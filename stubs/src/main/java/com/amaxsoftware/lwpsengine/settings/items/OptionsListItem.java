// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): a multi-select list
// of options.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("OptionsList")
public class OptionsListItem extends SettingsItem {

  @XStreamImplicit(itemFieldName = "option")
  protected List<SettingsListOption> options = new ArrayList<SettingsListOption>();

  public List<SettingsListOption> getOptions() {
    return options;
  }

  /**
   * Called once the options' checked flags are set from the list on screen.
   */
  public void save() {
    getManager().requestUpdate();
  }
}
