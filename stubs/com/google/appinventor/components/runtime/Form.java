// Stand-in for App Inventor's Form: the screen, an Activity whose components stand in a vertical layout.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  private LinearLayout layout;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.layout = new LinearLayout(this);
    this.layout.setOrientation(LinearLayout.VERTICAL);
    this.setContentView(this.layout);
    this.$define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void $add(View view)
  {
    this.layout.addView(view);
  }

  public void Title(String title)
  {
    this.setTitle(title);
  }

  public void ErrorOccurred(Component component, String functionName, int errorNumber, String message)
  {
    // An unhandled ErrorOccurred shows nothing here; App Inventor's Form then falls back to an
    // alert showing the error.
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }
}
