// Stand-in for the AppLovin Native ad: see Applovin_Ad.
package com.applovin.extension;

public class Applovin_Native extends Applovin_Ad
{
  public Applovin_Native(com.google.appinventor.components.runtime.Form container)
  {
  }
}
