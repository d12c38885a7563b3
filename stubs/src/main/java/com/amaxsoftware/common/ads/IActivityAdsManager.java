// Stand-in for the engine's ad service (com.amaxsoftware, not to be had): an ad manager; shows no ad.
package com.amaxsoftware.common.ads;

public interface IActivityAdsManager {
}
