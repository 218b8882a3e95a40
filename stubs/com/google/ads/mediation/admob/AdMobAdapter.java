// Stand-in for the ad SDK's AdMob adapter: only names whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
