// Stand-in for App Inventor's Clock: while enabled, raises Timer every interval on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;

  public void TimerInterval(int interval)
  {
    this.interval = interval;
  }

  public void TimerEnabled(boolean enabled)
  {
    this.handler.removeCallbacks(this);
    if (enabled)
    {
      this.handler.postDelayed(this, this.interval);
    }
  }

  // The next tick is posted first, so that a Timer handler can disable the clock.
  public void run()
  {
    this.handler.postDelayed(this, this.interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
