// Stand-in for App Inventor's Notifier: Toast alerts and a two-button AlertDialog.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class Notifier implements Component
{
  private final Form container;
  private int length = Toast.LENGTH_SHORT;

  public Notifier(Form container)
  {
    this.container = container;
  }

  public void NotifierLength(int length)
  {
    this.length = length;
  }

  public void ShowAlert(String notice)
  {
    Toast.makeText(this.container, notice, this.length).show();
  }

  // Either button raises AfterChoosing with its own text.
  public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable)
  {
    // Cancelable true adds no Cancel button here, unlike App Inventor, which adds one that raises
    // AfterChoosing.
    DialogInterface.OnClickListener chosen = (dialog, which) -> EventDispatcher.dispatchEvent(this, "AfterChoosing",
        which == DialogInterface.BUTTON_POSITIVE ? button1Text : button2Text);
    new AlertDialog.Builder(this.container).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(button1Text, chosen).setNegativeButton(button2Text, chosen).show();
  }
}
