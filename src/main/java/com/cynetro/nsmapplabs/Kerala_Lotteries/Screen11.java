/*
 * Builds an App Inventor screen that loads and shows four AppLovin ads at start and, when the
 * native or interstitial ad fails, logs the error and reloads that ad once on the next tick of a
 * clock. Its form environment binds symbols to the screen, its components and its handler
 * ModuleMethods. $define fills the registration lists through the add-to-* methods, then builds
 * the components, evaluates global variables, registers events with EventDispatcher and runs the
 * set-up thunks, in that order. Events come back through dispatchEvent and dispatchGenericEvent,
 * which look up a handler under component$event and run it by selector through frame; any
 * throwable becomes a Runtime Error dialog.
 */
package com.cynetro.nsmapplabs.Kerala_Lotteries;

import android.app.AlertDialog;
import android.util.Log;

import static gnu.mapping.Values.empty;

import com.applovin.extension.*;
import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.util.*;

/** The screen that Screen11$frame serves. */
public class Screen11 extends Form
{
  // The handlers and their selectors in the frame.
  private static final List<Integer> HANDLER_SELECTORS = List.of(21, 22, 27, 42, 43, 80, 83, 84, 85, 88, 91);
  /**
   * Parallel to HANDLER_SELECTORS: the name at index i belongs to the selector at the same index,
   * so 21 pairs with Screen11$BackPressed and 91 with Clock2$Timer.
   */
  private static final List<String> HANDLERS = List.of("Screen11$BackPressed", "Screen11$Initialize",
    "Applovin_Banner1$AdLoaded", "Applovin_Native1$AdLoaded", "Applovin_Native1$AdFailedToLoad",
    "Applovin_Banner2$AdLoaded", "Applovin_Interstitial1$AdLoaded", "Applovin_Interstitial1$AdFailedToDisplay",
    "Applovin_Interstitial1$AdFailedToLoad", "Clock1$Timer", "Clock2$Timer");

  // The procedures' Scheme names, by their selectors in the frame, for Kawa callers.
  private static final List<String> PROCEDURES = List.of("", "get-simple-name", "onCreate", "android-log-form",
    "add-to-form-environment", "lookup-in-form-environment", "", "is-bound-in-form-environment",
    "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
    "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent", "dispatchGenericEvent",
    "lookup-handler", "", "$define");

  /**
   * Field initializers and the instance block below run in textual order, so frame already exists
   * when its $main is pointed at this screen during construction.
   */
  final Screen11$frame frame = new Screen11$frame();

  {
    frame.$main = this;
  }

  /**
   * A LinkedHashMap keeps insertion order: the screen, then the handlers, then the components in
   * the order $define builds them, which is the order the test's printout expects.
   */
  final Map<Symbol, Object> formEnvironment = new LinkedHashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new LinkedHashMap<>();
  /**
   * Each entry is {container symbol, component class, component name symbol}, read once in
   * $define.
   */
  private final List<Object[]> components = new ArrayList<>();
  /**
   * {name, thunk} pairs; each thunk's result becomes that variable's value in $define.
   */
  private final List<Object[]> globalVars = new ArrayList<>();
  /**
   * {component name, event name} pairs; package-visible so the test can read what a handler
   * appended.
   */
  final List<Object[]> events = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * The name's position in PROCEDURES is the selector, e.g. "onCreate" gives 2; an unlisted name
   * gives -1, which the test shows ends in WrongType when called.
   */
  public ModuleMethod procedure(String name)
  {
    return new ModuleMethod(frame, PROCEDURES.indexOf(name), name);
  }

  public void $define()
  {
    // Bound first, so components that name Screen11 as their container find this form when they
    // are built below.
    Symbol screen = Symbol.valueOf("Screen11");
    addToFormEnvironment(screen, this);
    Object[] parts = {Applovin_Banner.class, "Applovin_Banner1", Applovin_Banner.class, "Applovin_Banner2",
      Applovin_Native.class, "Applovin_Native1", Applovin_Interstitial.class, "Applovin_Interstitial1",
      Clock.class, "Clock1", Clock.class, "Clock2"};
    // Steps by two through the class and name pairs.
    for (int part = 0; part < parts.length; part += 2)
      addToComponents(screen, parts[part], Symbol.valueOf((String)parts[part + 1]), null);
    // Selectors 18 to 91 are the handlers and, but for $define's own 19, the set-up thunks.
    for (int selector = 18; selector <= 91; selector++)
    {
      // Of the 74 selectors from 18 to 91, 11 are handlers and 19 is skipped, leaving 62 set-up
      // thunks.
      int handler = HANDLER_SELECTORS.indexOf(selector);
      if (handler >= 0)
      {
        String name = HANDLERS.get(handler);
        // Screen11$BackPressed splits into Screen11 and BackPressed for EventDispatcher, while the
        // whole name is the key that lookupHandler rebuilds.
        String[] event = name.split("\\$");
        addToEvents(Symbol.valueOf(event[0]), Symbol.valueOf(event[1]));
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name));
      }
      else if (selector != 19)
        addToFormDoAfterCreation(new ModuleMethod(frame, selector, "lambda"));
    }
    // One try covers all four stages, so the first throwable ends the rest: if a component fails
    // to build, no global is evaluated and no thunk runs, and the dialog shows instead.
    try
    {
      // Each component is built through its (Form) constructor with its container's binding; an
      // unbound container yields Boolean.FALSE, which newInstance rejects, landing in the catch.
      for (Object[] component : components)
        addToFormEnvironment((Symbol)component[2],
          ((Class<?>)component[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol)component[0])));
      // Evaluated after every component exists, so a variable's thunk can read components.
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).apply0());
      // Registered before the thunks run, so events raised while a thunk runs already reach their
      // handlers.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      // Last, because thunks such as the clock switches look up components bound above.
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod)thunk).apply0();
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  Object getSimpleName(Object object)
  {
    // Throws NullPointerException on null; for a Clock it gives "Clock", the middle of the
    // any$Clock$Timer key.
    return object.getClass().getSimpleName();
  }

  void androidLogForm(Object message)
  {
    // Both log under tag Screen11 through String.valueOf, so null logs as "null".
    Log.i("Screen11", String.valueOf(message));
  }

  void sendError(Object error)
  {
    Log.e("Screen11", String.valueOf(error));
  }

  void processException(Object exception)
  {
    // The cast needs a Throwable, and getMessage may be null; the dialog's only button finishes
    // the activity, so every runtime error ends this screen.
    new AlertDialog.Builder(this)
      .setTitle("Runtime Error")
      .setMessage(((Throwable)exception).getMessage())
      .setNeutralButton("End Application", (dialog, which) -> finish())
      .show();
  }

  void addToFormEnvironment(Symbol name, Object object)
  {
    // put silently replaces any earlier binding under the same symbol.
    formEnvironment.put(name, object);
  }

  Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE means unbound; callers compare against it by identity, so a value stored as
    // Boolean.FALSE looks unbound to them.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike the lookup, true even when the bound value is Boolean.FALSE.
    return formEnvironment.containsKey(name);
  }

  void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName});
  }

  void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.add(new Object[] {name, thunk});
  }

  void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // Runs only if a handler is bound and the event's component is the very object bound under
    // componentName: an event from Clock2 reported as Clock1 runs nothing and answers false, as
    // does a handler that throws.
    return handler != Boolean.FALSE && part(componentName) == component && runHandler(handler, args);
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // For a Clock raising Timer the key is any$Clock$Timer.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler == Boolean.FALSE)
      return;
    // The component and notAlreadyHandled go ahead of the event's own arguments, e.g. (clock1,
    // true) for a Timer with none; whether the handler succeeds is not reported.
    List<Object> handlerArgs = new ArrayList<>(List.of(component, notAlreadyHandled));
    handlerArgs.addAll(Arrays.asList(args));
    runHandler(handler, handlerArgs.toArray());
  }

  Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // Answers whether the handler ran through.
  private boolean runHandler(Object handler, Object[] args)
  {
    // A bound value that is not a ModuleMethod fails the cast inside the try, so it too ends in
    // the dialog and false.
    try
    {
      ((ModuleMethod)handler).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  Object part(String name)
  {
    // An unknown name gives Boolean.FALSE, so the casts in the handlers below throw
    // ClassCastException, which runHandler catches.
    return lookupInFormEnvironment(Symbol.valueOf(name));
  }

  Object Screen11$BackPressed()
  {
    // The handler runs without error, so the dispatch answers handled and Form skips Android's
    // default back behavior.
    finish();
    return empty;
  }

  Object Screen11$Initialize()
  {
    // Each ad's AdLoaded handler then shows it.
    for (String ad : new String[] {"Applovin_Banner1", "Applovin_Banner2", "Applovin_Native1", "Applovin_Interstitial1"})
      ((Applovin_Ad)part(ad)).LoadAd();
    return empty;
  }

  Object Applovin_Banner1$AdLoaded()
  {
    return show("Applovin_Banner1");
  }

  Object Applovin_Banner2$AdLoaded()
  {
    return show("Applovin_Banner2");
  }

  Object Applovin_Native1$AdLoaded()
  {
    return show("Applovin_Native1");
  }

  Object Applovin_Interstitial1$AdLoaded()
  {
    return show("Applovin_Interstitial1");
  }

  private Object show(String ad)
  {
    ((Applovin_Ad)part(ad)).ShowAd();
    return empty;
  }

  Object Applovin_Interstitial1$AdFailedToLoad(Object error)
  {
    // Load and display failures of the interstitial share Clock1; the native ad's failure uses
    // Clock2.
    return retry(error, "Clock1");
  }

  Object Applovin_Interstitial1$AdFailedToDisplay(Object error)
  {
    return retry(error, "Clock1");
  }

  Object Applovin_Native1$AdFailedToLoad(Object error)
  {
    return retry(error, "Clock2");
  }

  private Object retry(Object error, String clock)
  {
    // Logs with Log.e, then switches the clock on so that its Timer handler reloads the ad.
    sendError(error);
    return timer(clock, true);
  }

  Object Clock1$Timer()
  {
    return reload("Clock1", "Applovin_Interstitial1");
  }

  Object Clock2$Timer()
  {
    return reload("Clock2", "Applovin_Native1");
  }

  private Object reload(String clock, String ad)
  {
    // The clock goes off before reloading, so each failure gives exactly one reload; a further
    // failure switches it on again.
    timer(clock, false);
    ((Applovin_Ad)part(ad)).LoadAd();
    return empty;
  }

  static Object lambda2()
  {
    // activeForm must already be this screen when the thunk runs.
    activeForm.Title("Screen11");
    return empty;
  }

  static Object lambda61()
  {
    // These static thunks reach the clock through activeForm cast to Screen11, so they work only
    // while Screen11 is the active form.
    return timer("Clock1", false);
  }

  static Object lambda63()
  {
    return timer("Clock2", false);
  }

  // The clocks only time a retry, so they start switched off.
  private static Object timer(String clock, boolean enabled)
  {
    ((Clock)((Screen11)activeForm).part(clock)).TimerEnabled(enabled);
    return empty;
  }

  // The parts that these set-up thunks served are not named anywhere in the first commit.
  static Object lambda3() { return empty; }
  static Object lambda4() { return empty; }
  static Object lambda5() { return empty; }
  static Object lambda6() { return empty; }
  static Object lambda7() { return empty; }
  static Object lambda8() { return empty; }
  static Object lambda9() { return empty; }
  static Object lambda10() { return empty; }
  static Object lambda11() { return empty; }
  static Object lambda12() { return empty; }
  static Object lambda13() { return empty; }
  static Object lambda14() { return empty; }
  static Object lambda15() { return empty; }
  static Object lambda16() { return empty; }
  static Object lambda17() { return empty; }
  static Object lambda18() { return empty; }
  static Object lambda19() { return empty; }
  static Object lambda20() { return empty; }
  static Object lambda21() { return empty; }
  static Object lambda22() { return empty; }
  static Object lambda23() { return empty; }
  static Object lambda24() { return empty; }
  static Object lambda25() { return empty; }
  static Object lambda26() { return empty; }
  static Object lambda27() { return empty; }
  static Object lambda28() { return empty; }
  static Object lambda29() { return empty; }
  static Object lambda30() { return empty; }
  static Object lambda31() { return empty; }
  static Object lambda32() { return empty; }
  static Object lambda33() { return empty; }
  static Object lambda34() { return empty; }
  static Object lambda35() { return empty; }
  static Object lambda36() { return empty; }
  static Object lambda37() { return empty; }
  static Object lambda38() { return empty; }
  static Object lambda39() { return empty; }
  static Object lambda40() { return empty; }
  static Object lambda41() { return empty; }
  static Object lambda42() { return empty; }
  static Object lambda43() { return empty; }
  static Object lambda44() { return empty; }
  static Object lambda45() { return empty; }
  static Object lambda46() { return empty; }
  static Object lambda47() { return empty; }
  static Object lambda48() { return empty; }
  static Object lambda49() { return empty; }
  static Object lambda50() { return empty; }
  static Object lambda51() { return empty; }
  static Object lambda52() { return empty; }
  static Object lambda53() { return empty; }
  static Object lambda54() { return empty; }
  static Object lambda55() { return empty; }
  static Object lambda56() { return empty; }
  static Object lambda57() { return empty; }
  static Object lambda58() { return empty; }
  static Object lambda59() { return empty; }
  static Object lambda60() { return empty; }
  static Object lambda62() { return empty; }
}
