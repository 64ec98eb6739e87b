// Stand-in for the AppLovin Interstitial ad: see Applovin_Ad.
package com.applovin.extension;

public class Applovin_Interstitial extends Applovin_Ad
{
  public Applovin_Interstitial(com.google.appinventor.components.runtime.Form container)
  {
  }
}
