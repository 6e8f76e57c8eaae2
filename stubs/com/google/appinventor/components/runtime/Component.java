// Stand-in for App Inventor's Component: anything that can be put on a screen and raise events.
package com.google.appinventor.components.runtime;

public interface Component
{
}
