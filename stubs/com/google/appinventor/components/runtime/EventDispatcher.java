// Stand-in for App Inventor's EventDispatcher: hands each event to the forms registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher
{
  // Event name to the forms, each with the component name it registered the event for.
  private static final HashMap<String, ArrayList<Object[]>> registry = new HashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registry.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Object[] {form, componentName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    for (Object[] entry : registry.getOrDefault(eventName, new ArrayList<>()))
    {
      if (((Form) entry[0]).dispatchEvent(component, (String) entry[1], eventName, args))
      {
        return true;
      }
    }
    return false;
  }
}
