// Stand-in for App Inventor's Label: a TextView on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component
{
  final TextView view;

  public Label(Form container)
  {
    this(container, new TextView(container));
  }

  Label(Form container, TextView view)
  {
    this.view = view;
    container.$add(view);
  }

  public void Text(String text)
  {
    this.view.setText(text);
  }

  public String Text()
  {
    return this.view.getText().toString();
  }
}
