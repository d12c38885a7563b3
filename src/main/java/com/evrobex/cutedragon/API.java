/*
 * Lazily builds one process-wide settings manager from the "settings.xml" definition and supplies
 * custom setting item types that push their state into the renderer. FastConfig presents a
 * multi-select list whose ticks mirror four separate checkbox settings: it reads them when options
 * are requested and writes them back on save. PopBubbles and PopBubbleSound copy their checkbox
 * state into static flags on Renderer when the manager applies settings. FastConfig reads the
 * shared static field directly, so getSettings must have run before it touches the manager.
 */
package com.evrobex.cutedragon;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API {

  /**
   * Shared by the settings activity and the renderer; created on the first getSettings call and
   * reused afterwards.
   */
  private static SettingsManager settings; 
  
  public static SettingsManager getSettings(Context ctx)
  {
    if(settings == null)
    {
      try {
        SettingsReader reader = new SettingsReader();
        // Registers the custom item classes so the reader can map their XStream aliases in
        // settings.xml to these types.
        reader.setAdditionalClassesWithAnnonations(new Class[] { FastConfig.class,
                                                                 PopBubbles.class,
                                                                 PopBubbleSound.class });
        settings = reader.getConfiguredSM(ctx, "settings.xml");
      } catch(IOException ex)
      {
        ex.printStackTrace();
      }
      // Work type and init are applied only once, on the call that creates the manager.
      settings.setWorkType(EWorkType.PRO);
      settings.init();
    }
    return settings;
  }  
  
  
  @XStreamAlias("FastConfig")
  public static class FastConfig extends OptionsListItem
  {
    /**
     * Each pair maps a list option id, compared case-insensitively, to the key of the checkbox
     * setting it controls.
     */
    protected String[][] items = new String[][] {
      new String[] { "blowballs", "blowballs.enabled" },
      new String[] { "bubbles", "bubbles.enabled" },
      new String[] { "clouds", "clouds.enabled" },
      new String[] { "flowers", "flowers.enabled" }
    };
    
    @Override
    public void save() {
      List<String> enabledItems = new ArrayList<String>();
      // Collects the ids of ticked options; each checkbox below is then set true only if its
      // option id is among them, so an unticked option turns its checkbox off.
      for(SettingsListOption sopt : options)
        if(sopt.isChecked())
          enabledItems.add(sopt.getId());
      
      for(String[] anItem : items)
      {
        getCBItem(anItem[1]).updateState(optsListContainsKey(enabledItems, anItem[0]));
      }
      getManager().requestUpdate();
    }
    
    protected boolean optsListContainsKey(List<String> opts, String key)
    {
      for(String item : opts)
        if(key.equalsIgnoreCase(item))
          return true;
      return false;
    }
    
    protected CheckBoxItem getCBItem(String key)
    {
      return (CheckBoxItem)API.settings.getSettingsItemByKey(key);
    }
    
    protected boolean isItemChecked(String key)
    {
      for(String[] anItem : items)
        if(anItem[0].equalsIgnoreCase(key))
          return getCBItem(anItem[1]).getState();
      return false;
    }
    
    @Override
    public List<SettingsListOption> getOptions() {
      // Refreshes each option's tick from its checkbox's current state, so the list always
      // reflects the individual settings; an id not found in items shows unticked.
      for(SettingsListOption item : super.getOptions())
      {
        item.setChecked(isItemChecked(item.getId()));        
      }      
      return options;
    }
    
  }
  
  
  @XStreamAlias("PopBubbles")
  public static class PopBubbles extends CheckBoxItem
  {
    @Override
    public void apply(OGEContext ctx) {
      // Read by the bubble configurator in Renderer, so a change affects only bubbles configured
      // after apply runs.
      Renderer.popBubblesOnTouch = this.getState();
    }  
  }
  
  @XStreamAlias("PopBubbleSound")
  public static class PopBubbleSound extends CheckBoxItem
  {
    @Override
    public void apply(OGEContext ctx) {
      Renderer.playPopSound = this.getState();
    }  
  }
  
}
