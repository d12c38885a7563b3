// Stand-in for the engine's settings framework (com.amaxsoftware, not to be had): the items read from
// settings.xml, with the checkbox states kept in the app's SharedPreferences.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {

  @XStreamImplicit
  protected List<SettingsItem> items = new ArrayList<SettingsItem>();
  protected transient EWorkType workType;
  /**
   * Set by SettingsReader.
   */
  transient Context context;

  public void setWorkType(EWorkType workType) {
    this.workType = workType;
  }

  /**
   * Gives each checkbox its saved state, or keeps the file's default where none is saved.
   */
  public void init() {
    SharedPreferences prefs = getPreferences();
    for (SettingsItem item : items) {
      item.setManager(this);
      if (item instanceof CheckBoxItem) {
        CheckBoxItem cb = (CheckBoxItem) item;
        cb.updateState(prefs.getBoolean(cb.getKey(), cb.getState()));
      }
    }
  }

  public List<SettingsItem> getItems() {
    return items;
  }

  public SettingsItem getSettingsItemByKey(String key) {
    for (SettingsItem item : items)
      if (key.equals(item.getKey()))
        return item;
    return null;
  }

  /**
   * Saves every checkbox state.
   */
  public void requestUpdate() {
    SharedPreferences.Editor editor = getPreferences().edit();
    for (SettingsItem item : items)
      if (item instanceof CheckBoxItem)
        editor.putBoolean(item.getKey(), ((CheckBoxItem) item).getState());
    editor.apply();
  }

  public void apply(OGEContext ctx) {
    for (SettingsItem item : items)
      item.apply(ctx);
  }

  protected SharedPreferences getPreferences() {
    return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }
}
