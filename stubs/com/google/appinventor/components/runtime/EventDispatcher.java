// Stand-in for App Inventor's EventDispatcher: hands each event to the screen that registered it,
// for each component name registered with it, then as a generic event. A new screen replaces it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher
{
  private static Form form;
  private static final List<String[]> registered = new ArrayList<>();

  public static void registerEventForDelegation(Form registering, String componentName, String eventName)
  {
    // Keeps one form's registrations only; App Inventor's EventDispatcher keeps a registry for
    // each dispatch delegate.
    if (registering != form)
    {
      form = registering;
      registered.clear();
    }
    registered.add(new String[] {componentName, eventName});
  }

  // Answers whether a handler of the component's own took the event.
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] names : registered)
      if (names[1].equals(eventName))
        handled |= form.dispatchEvent(component, names[0], eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
