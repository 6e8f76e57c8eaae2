// Stand-in for App Inventor's Button: an Android Button on the screen whose click raises Click.
package com.google.appinventor.components.runtime;

public class Button extends Label
{
  public Button(Form container)
  {
    super(container, new android.widget.Button(container));
    this.view.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }
}
