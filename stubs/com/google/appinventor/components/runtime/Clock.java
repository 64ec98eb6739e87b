// Stand-in for App Inventor's Clock: while TimerEnabled, it raises Timer every second.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable
{
  private final Handler handler = new Handler(Looper.getMainLooper());

  public Clock(Form container)
  {
    TimerEnabled(true);
  }

  public boolean TimerEnabled()
  {
    return handler.hasCallbacks(this);
  }

  /**
   * Fixed 1000 ms interval; App Inventor's Clock takes one from TimerInterval.
   */
  public void TimerEnabled(boolean enabled)
  {
    handler.removeCallbacks(this);
    if (enabled)
      handler.postDelayed(this, 1000);
  }

  public void run()
  {
    handler.postDelayed(this, 1000);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
