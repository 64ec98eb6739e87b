/*
 * Routes Kawa procedure calls from the Screen11 form to Java methods, keyed by the integer
 * selector each ModuleMethod carries. For a call with N arguments, matchN checks the selector and,
 * for some selectors, the argument types. It then stores the arguments, the procedure and the
 * count in the CallContext. applyN switches on the same selector, casts the arguments, and calls
 * either an instance method on $main or a static lambda on Screen11, while unlisted selectors fall
 * to the ModuleBody implementation.
 */
package com.cynetro.nsmapplabs.Kerala_Lotteries;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state beyond $main, and one selector number picks one target per argument count; for
 * example, selector 5 is a one-argument lookup in apply1 and a two-argument lookup in apply2.
 */
public class Screen11$frame extends ModuleBody
{
  /**
   * Form instance that every non-static target is called on. It is never assigned here, so it must
   * reference the form before any selector that uses it is applied, or the call throws
   * NullPointerException.
   */
  Screen11 $main;

  /**
   * Handles the one-argument selectors 1, 2, 3, 5, 7, 12, 13, 14, 43, 84 and 85, and passes any
   * other selector to the superclass.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply1(method, arg);
    case 1:
      return this.$main.getSimpleName(arg);
    case 85:
      return this.$main.Applovin_Interstitial1$AdFailedToLoad(arg);
    case 84:
      return this.$main.Applovin_Interstitial1$AdFailedToDisplay(arg);
    case 43:
      return this.$main.Applovin_Native1$AdFailedToLoad(arg);
    case 14:
      this.$main.processException(arg);
      // Targets with no result return Values.empty, so the caller still receives an object.
      return Values.empty;
    case 13:
      this.$main.sendError(arg);
      return Values.empty;
    case 12:
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 7:
    {
      // A failed cast is rethrown as WrongType naming is-bound-in-form-environment and argument
      // position 1, instead of surfacing as a bare ClassCastException.
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // Returning the shared Boolean constants keeps identity tests such as the arg3 !=
      // Boolean.FALSE check in apply4 meaningful.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 3:
      this.$main.androidLogForm(arg);
      return Values.empty;
    // Case 2 has an empty body, so it drops out of the switch to the code below; because default
    // and every other case return, selector 2 is the only path to onCreate.
    case 2:
    }
    Bundle bundle;
    try
    {
      bundle = (Bundle)arg;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "onCreate", 1, arg);
    }
    // A null arg passes the cast without error and reaches onCreate as a null Bundle.
    this.$main.onCreate(bundle);
    return Values.empty;
  }

  /**
   * Accepts a one-argument call by storing the argument, the procedure and the count 1 in context
   * and returning 0, or rejects argument 1 by type with -786431.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 1:
    case 3:
    case 12:
    case 13:
    case 43:
    case 84:
    case 85:
      // These selectors take any object, so no type test runs before context is filled.
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2:
      // Only a Screen11 instance passes; anything else, null included, is rejected before context
      // is touched.
      if (!(arg instanceof Screen11))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14:
      if (!(arg instanceof Screen11))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Case 7 has no body and falls out to the Symbol check below, which is the same test as case
    // 5.
    case 7:
    }
    if (!(arg instanceof Symbol))
      return -786431;
    context.value1 = arg;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  /**
   * Two-argument dispatch for selectors 4, 5, 8, 9, 11 and 17; only the first argument is ever
   * cast, and arg2 is always passed on unchanged.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply2(method, arg1, arg2);
    case 17:
      return this.$main.lookupHandler(arg1, arg2);
    case 11:
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 9:
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 8:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // This is the same lookup as one-argument selector 5, with arg2 passed through as an extra
      // value.
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    // Selector 4 falls out of the switch into the add-to-form-environment path below.
    case 4:
    }
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "add-to-form-environment", 1, arg1);
    }
    this.$main.addToFormEnvironment(symbol, arg2);
    return Values.empty;
  }

  /**
   * Selectors 9, 11 and 17 accept any pair, while 4, 5 and 8 require a Symbol first argument and
   * report a mismatch at position 1 with -786431; on success pc is set to 2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 9:
    case 11:
    case 17:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4:
    case 8:
    }
    if (!(arg1 instanceof Symbol))
      return -786431;
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  /**
   * Selectors 15 and 16 cast their arguments in order, so the WrongType thrown names the first
   * position that fails; selector 10 passes all four arguments with no cast.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 16:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Only the Boolean.FALSE instance counts as false
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // Because the flag comes from an identity test, null or any Boolean object other than the
      // shared FALSE constant arrives here as true.
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    case 15:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean result is boxed to the shared constants, as in selector 7.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    // Selector 10 has no body and drops to the addToComponents call below.
    case 10:
    }
    this.$main.addToComponents(arg1, arg2, arg3, arg4);
    return Values.empty;
  }

  /**
   * Type checks run in argument order and stop at the first failure, returning -786431 for
   * position 1 up to -786428 for position 4. The context slots for earlier arguments may already
   * be filled when a later one fails.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 15:
      if (!(arg1 instanceof Screen11))
        return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof String))
        return -786428;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 16:
      if (!(arg1 instanceof Screen11))
        return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      // The fourth argument of selector 16 is stored without a type test.
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 10 falls out of the switch and accepts all four arguments without checks.
    case 10:
    }
    context.value1 = arg1;
    context.value2 = arg2;
    context.value3 = arg3;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  /**
   * Zero-argument dispatch for selectors 18 through 91, skipping 43, 84 and 85, which are
   * one-argument selectors. Most go to static lambdaN methods on Screen11, and the rest go to
   * named handlers on $main.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    case 18:
      return Screen11.lambda2();
    case 19:
      // $define is called only for its effect, so the caller receives Values.empty.
      this.$main.$define();
      return Values.empty;
    case 20:
      return Screen11.lambda3();
    case 21:
      return this.$main.Screen11$BackPressed();
    case 22:
      return this.$main.Screen11$Initialize();
    case 23:
      return Screen11.lambda4();
    case 24:
      return Screen11.lambda5();
    case 25:
      return Screen11.lambda6();
    case 26:
      return Screen11.lambda7();
    case 27:
      return this.$main.Applovin_Banner1$AdLoaded();
    case 28:
      return Screen11.lambda8();
    case 29:
      return Screen11.lambda9();
    case 30:
      return Screen11.lambda10();
    case 31:
      return Screen11.lambda11();
    case 32:
      return Screen11.lambda12();
    case 33:
      return Screen11.lambda13();
    case 34:
      return Screen11.lambda14();
    case 35:
      return Screen11.lambda15();
    case 36:
      return Screen11.lambda16();
    case 37:
      return Screen11.lambda17();
    case 38:
      return Screen11.lambda18();
    case 39:
      return Screen11.lambda19();
    case 40:
      return Screen11.lambda20();
    case 41:
      return Screen11.lambda21();
    case 42:
      return this.$main.Applovin_Native1$AdLoaded();
    case 44:
      return Screen11.lambda22();
    case 45:
      return Screen11.lambda23();
    case 46:
      return Screen11.lambda24();
    case 47:
      return Screen11.lambda25();
    case 48:
      return Screen11.lambda26();
    case 49:
      return Screen11.lambda27();
    case 50:
      return Screen11.lambda28();
    case 51:
      return Screen11.lambda29();
    case 52:
      return Screen11.lambda30();
    case 53:
      return Screen11.lambda31();
    case 54:
      return Screen11.lambda32();
    case 55:
      return Screen11.lambda33();
    case 56:
      return Screen11.lambda34();
    case 57:
      return Screen11.lambda35();
    case 58:
      return Screen11.lambda36();
    case 59:
      return Screen11.lambda37();
    case 60:
      return Screen11.lambda38();
    case 61:
      return Screen11.lambda39();
    case 62:
      return Screen11.lambda40();
    case 63:
      return Screen11.lambda41();
    case 64:
      return Screen11.lambda42();
    case 65:
      return Screen11.lambda43();
    case 66:
      return Screen11.lambda44();
    case 67:
      return Screen11.lambda45();
    case 68:
      return Screen11.lambda46();
    case 69:
      return Screen11.lambda47();
    case 70:
      return Screen11.lambda48();
    case 71:
      return Screen11.lambda49();
    case 72:
      return Screen11.lambda50();
    case 73:
      return Screen11.lambda51();
    case 74:
      return Screen11.lambda52();
    case 75:
      return Screen11.lambda53();
    case 76:
      return Screen11.lambda54();
    case 77:
      return Screen11.lambda55();
    case 78:
      return Screen11.lambda56();
    case 79:
      return Screen11.lambda57();
    case 80:
      return this.$main.Applovin_Banner2$AdLoaded();
    case 81:
      return Screen11.lambda58();
    case 82:
      return Screen11.lambda59();
    case 83:
      return this.$main.Applovin_Interstitial1$AdLoaded();
    case 86:
      return Screen11.lambda60();
    case 87:
      return Screen11.lambda61();
    case 88:
      return this.$main.Clock1$Timer();
    case 89:
      return Screen11.lambda62();
    case 90:
      return Screen11.lambda63();
    // Selector 91 has no body and falls out to the Clock2$Timer call below.
    case 91:
    }
    return this.$main.Clock2$Timer();
  }

  /**
   * Accepts every zero-argument selector that apply0 handles, with no checks, and sets pc to 0.
   * The case labels exist so that unlisted selectors go to the superclass instead.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 69:
    case 70:
    case 71:
    case 72:
    case 73:
    case 74:
    case 75:
    case 76:
    case 77:
    case 78:
    case 79:
    case 80:
    case 81:
    case 82:
    case 83:
    case 86:
    case 87:
    case 88:
    case 89:
    case 90:
    case 91:
    }
    context.proc = method;
    context.pc = 0;
    return 0;
  }
}
