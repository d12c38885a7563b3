/*
 * Settings screen that edits the same shared SettingsManager the renderer uses, obtained through
 * API.getSettings with the application context, and always shows ads through a GPSAdsManager with
 * two ad unit ids.
 */
package com.evrobex.cutedragon;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {

  @Override
  public SettingsManager getSettingsManager() {
    return API.getSettings(getApplicationContext());
  }
  
  @Override
  protected IActivityAdsManager createAdsManager() {
   return new GPSAdsManager("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");
  }

  @Override
  protected boolean displayAds() {    
    return true;
  }  
}
