// Stand-in for the AppLovin Banner ad: see Applovin_Ad.
package com.applovin.extension;

public class Applovin_Banner extends Applovin_Ad
{
  public Applovin_Banner(com.google.appinventor.components.runtime.Form container)
  {
  }
}
