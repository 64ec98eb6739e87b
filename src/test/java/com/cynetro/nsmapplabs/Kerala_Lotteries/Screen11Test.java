/*
 * Robolectric tests that run Screen11 as an Android activity and check it through its event paths
 * and its Scheme-named procedures. Each test gets a fresh controller and screen; most call
 * controller.setup() first, so onCreate has run $define and raised Initialize before events are
 * dispatched, while three work on the screen before or without setup. call goes through procedure
 * and the checked applyN, so unfit arguments surface as WrongType.
 */
package com.cynetro.nsmapplabs.Kerala_Lotteries;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import com.applovin.extension.Applovin_Ad;
import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Screen11Test
{
  /**
   * get() gives the activity before onCreate, so a test can register components, events or thunks
   * for $define to consume when setup runs.
   */
  private final ActivityController<Screen11> controller = Robolectric.buildActivity(Screen11.class);
  private final Screen11 screen = controller.get();

  private Object call(String procedure, Object... args)
    throws Throwable
  {
    // Uses the selector procedure derives, so an unlisted name reaches the frame as -1.
    return screen.procedure(procedure).applyN(args);
  }

  @SuppressWarnings("unchecked")
  private <T> T part(String name)
  {
    return (T)screen.part(name);
  }

  private void idle()
  {
    // One second is enough for an enabled clock to fire once.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** The start, which the README runs: Android's launch of the launcher activity; prints what it holds. */
  @Test
  public void start()
    throws Exception
  {
    // Finds the launcher activity from the manifest rather than naming Screen11; the cast below
    // fails if another activity launches.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("com.cynetro.nsmapplabs.Kerala_Lotteries");
    Class<?> launcher = Class.forName(launch.getComponent().getClassName());
    Screen11 screen = (Screen11)Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
    StringBuilder out = new StringBuilder("Title: " + screen.getTitle() + "\n");
    screen.formEnvironment.forEach((name, part) -> {
      if (part instanceof Applovin_Ad ad)
        out.append(name + ": loaded " + ad.loaded + ", shown " + ad.shown + "\n");
      else if (part instanceof Clock clock)
        out.append(name + ": TimerEnabled " + clock.TimerEnabled() + "\n");
    });
    System.out.print(out);
    // Every ad loaded and shown, since Initialize loads each and each AdLoaded shows it; both
    // clocks end off after the set-up thunks. The order is formEnvironment's insertion order.
    assertEquals("Title: Screen11\nApplovin_Banner1: loaded true, shown true\nApplovin_Banner2: loaded true, shown true\n"
      + "Applovin_Native1: loaded true, shown true\nApplovin_Interstitial1: loaded true, shown true\n"
      + "Clock1: TimerEnabled false\nClock2: TimerEnabled false\n", out.toString());
  }

  @Test
  public void backPressedClosesTheScreen()
  {
    controller.setup();
    // BackPressed has a handler, so the dispatch answers true.
    assertTrue(EventDispatcher.dispatchEvent(screen, "BackPressed"));
    assertTrue(screen.isFinishing());
  }

  private void assertRetry(String adName, String clockName, String failure)
  {
    Applovin_Ad ad = part(adName);
    Clock clock = part(clockName);
    // Cleared so that only the clock's reload can set it again.
    ad.loaded = false;
    // The failure name doubles as the error argument that the handler logs.
    EventDispatcher.dispatchEvent(ad, failure, failure);
    // On right after the failure; a tick later the Timer handler has switched it off and reloaded
    // the ad.
    assertTrue(clock.TimerEnabled());
    idle();
    assertFalse(clock.TimerEnabled());
    assertTrue(ad.loaded);
  }

  @Test
  public void adFailuresAreLoggedAndRetriedByTheirClocks()
  {
    controller.setup();
    assertRetry("Applovin_Interstitial1", "Clock1", "AdFailedToLoad");
    assertRetry("Applovin_Interstitial1", "Clock1", "AdFailedToDisplay");
    assertRetry("Applovin_Native1", "Clock2", "AdFailedToLoad");
    // One Log.e entry per failure: three.
    assertEquals(3, ShadowLog.getLogsForTag("Screen11").size());
  }

  @Test
  public void formEnvironmentProcedures()
    throws Throwable
  {
    Symbol name = Symbol.valueOf("Tester");
    // The one-argument lookup gives Boolean.FALSE for an unbound name.
    assertEquals(false, call("lookup-in-form-environment", name));
    call("add-to-form-environment", name, "value");
    assertEquals("value", call("lookup-in-form-environment", name, "default"));
    assertEquals("default", call("lookup-in-form-environment", Symbol.valueOf("Unbound"), "default"));
    assertEquals(true, call("is-bound-in-form-environment", name));
    call("add-to-global-var-environment", name, "global");
    assertEquals("global", screen.globalVarEnvironment.get(name));
  }

  @Test
  public void defineConsumesWhatTheSetUpProceduresRegistered()
    throws Throwable
  {
    Symbol clock3 = Symbol.valueOf("Clock3");
    call("add-to-components", Symbol.valueOf("Screen11"), Clock.class, clock3, null);
    // Clock3's global value becomes what selector 20 returns, which the assertion below expects to
    // be Values.empty.
    call("add-to-global-vars", clock3, new ModuleMethod(screen.frame, 20, "lambda3"));
    call("add-to-events", clock3, Symbol.valueOf("Timer"));
    // BackPressed's selector queued as an after-creation thunk makes setup finish the screen,
    // which proves the thunk ran.
    call("add-to-form-do-after-creation", new ModuleMethod(screen.frame, 21, "Screen11$BackPressed"));
    controller.setup();
    assertTrue(screen.isFinishing());
    assertEquals(Values.empty, screen.globalVarEnvironment.get(clock3));
    // Binds Clock1's Timer handler under Clock3$Timer, so Clock3's event, registered above, now
    // finds a handler and the dispatch answers true.
    screen.addToFormEnvironment(Symbol.valueOf("Clock3$Timer"), call("lookup-handler", "Clock1", "Timer"));
    assertTrue(EventDispatcher.dispatchEvent(part("Clock3"), "Timer"));
  }

  @Test
  public void eventsReachTheHandlerOfTheirOwnComponentThenTheGenericOne()
    throws Throwable
  {
    controller.setup();
    // A generic Timer handler that records the component and notAlreadyHandled as an event.
    screen.addToFormEnvironment(Symbol.valueOf("any$Clock$Timer"), screen.procedure("add-to-events"));
    Clock clock1 = part("Clock1");
    clock1.TimerEnabled(true);
    Object[] none = {};
    // Clock2 is not the object bound as Clock1, so nothing runs and Clock1 stays enabled.
    assertEquals(false, screen.frame.apply4(screen.procedure("dispatchEvent"), part("Clock2"), "Clock1", "Timer", none));
    assertTrue(clock1.TimerEnabled());
    // Runs Clock1$Timer, which disables the clock, then the generic handler with notAlreadyHandled
    // false.
    EventDispatcher.dispatchEvent(clock1, "Timer");
    assertFalse(clock1.TimerEnabled());
    screen.frame.apply4(screen.procedure("dispatchGenericEvent"), clock1, "Timer", true, none);
    int size = screen.events.size();
    // The last two events: {clock1, false} from that dispatch, then {clock1, true} from the direct
    // generic call.
    assertArrayEquals(new Object[] {clock1, false}, screen.events.get(size - 2));
    assertArrayEquals(new Object[] {clock1, true}, screen.events.get(size - 1));
  }

  @Test
  public void errorsReachTheAlertAndTheLog()
    throws Throwable
  {
    controller.setup();
    // Raised without its error, AdFailedToLoad fails its handler's argument check.
    EventDispatcher.dispatchEvent(part("Applovin_Interstitial1"), "AdFailedToLoad");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertEquals("argument 0 to Applovin_Interstitial1$AdFailedToLoad has the wrong type: null", shadowOf(alert).getMessage());
    // End Application finishes the screen once the looper runs.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    idle();
    assertTrue(screen.isFinishing());
    call("send-error", "failed");
    call("android-log-form", "noted");
    // Only these two: the failed AdFailedToLoad never reached sendError.
    assertEquals("[failed, noted]", ShadowLog.getLogsForTag("Screen11").stream().map(log -> log.msg).toList().toString());
    assertEquals("Clock", call("get-simple-name", screen.part("Clock1")));
  }

  @Test
  public void argumentsThatDoNotFitRaiseWrongType()
  {
    WrongType rejected = assertThrows(WrongType.class, () -> call("lookup-in-form-environment", 42));
    assertNull("matchN rejects before the cast", rejected.getCause());
    assertEquals("argument 1 to lookup-in-form-environment has the wrong type: 42", rejected.getMessage());
    ModuleMethod dispatch = screen.procedure("dispatchEvent");
    // This time the match accepts, and the cast of 3 to the String eventName fails inside, so
    // WrongType carries the ClassCastException and position 3.
    WrongType cast = assertThrows(WrongType.class, () -> screen.frame.apply4(dispatch, screen, "Screen11", 3, null));
    assertTrue(cast.getCause() instanceof ClassCastException);
    assertEquals("argument 3 to dispatchEvent has the wrong type: 3", cast.getMessage());
    // Selector -1, which the frame rejects.
    assertThrows(WrongType.class, () -> call("unlisted"));
  }
}
