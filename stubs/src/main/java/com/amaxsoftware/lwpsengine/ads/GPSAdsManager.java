// Stand-in for the engine's ad service (com.amaxsoftware, not to be had): keeps the ad unit ids and
// shows no ad.
package com.amaxsoftware.lwpsengine.ads;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {

  protected final String adUnitId1;
  protected final String adUnitId2;

  public GPSAdsManager(String adUnitId1, String adUnitId2) {
    this.adUnitId1 = adUnitId1;
    this.adUnitId2 = adUnitId2;
  }
}
