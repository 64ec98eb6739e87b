// Stand-in for App Inventor's Form: the Activity that a screen is. It builds the screen in
// $define, then raises Initialize; the back key raises BackPressed.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

public abstract class Form extends Activity implements Component
{
  public static Form activeForm;

  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public void onBackPressed()
  {
    // Android's default runs only when no handler took the key.
    if (!EventDispatcher.dispatchEvent(this, "BackPressed"))
      super.onBackPressed();
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
