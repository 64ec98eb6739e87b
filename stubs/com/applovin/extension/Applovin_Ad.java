// Plain stand-in for the AppLovin ad extension's ads: LoadAd reaches no ad network.
package com.applovin.extension;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;

public abstract class Applovin_Ad implements Component
{
  public boolean loaded, shown;

  public void LoadAd()
  {
    loaded = true;
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowAd()
  {
    shown = loaded;
  }
}
