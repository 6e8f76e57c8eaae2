/*
 * Runs a screen of four mini games: a coin flip, a die roll, an even-or-odd guess and a countdown
 * from ten. $define queues thunks and handlers as ModuleMethods on the frame, then runs them in a
 * fixed order: globals first, then component creation (each result bound under its name in the
 * form environment), then event registration with EventDispatcher, then component setup, then
 * after-creation thunks. Components raise events through EventDispatcher into dispatchEvent, which
 * finds the handler bound as component$event and applies it. The static lambdas reach the instance
 * through the static screen field, and the guessing game keeps its number in globalVarEnvironment
 * under NUMBER.
 */
package com.galvofen.Mini_Games;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

// The List screen: four mini games, built and run through its Kawa frame.
public class List extends Form
{
  // The screen that the static lambdas build and set.
  static List screen;
  /**
   * Key of the guessing game's secret number: Initialize stores a fresh 1 to 10 under it and
   * AfterChoosing reads it back as an Integer.
   */
  static final Symbol NUMBER = Symbol.valueOf("g$number");
  /**
   * Every ModuleMethod built here runs on this frame by selector; $define sets its $main to this
   * screen before any thunk is applied.
   */
  final List$frame frame = new List$frame();
  /**
   * Component and handler bindings keyed by Symbol; since Symbol.valueOf gives one instance per
   * name, a key built later from the same string finds the same entry.
   */
  private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * These four lists are only filled during $define and then replayed in insertion order, so the
   * order of the add calls there is the order of creation, registration and setup.
   */
  private final ArrayList<Object[]> events = new ArrayList<>();
  private final ArrayList<Object[]> components = new ArrayList<>();
  private final ArrayList<Object[]> globalVars = new ArrayList<>();
  private final ArrayList<Object> formDoAfterCreation = new ArrayList<>();
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Button Button2;
  public Label Label4;
  public Button Button3;
  public Label Label5;
  public Button Button4;
  public Label Label6;
  public Button Button5;
  public Label Label7;
  public Notifier Notifier1;
  public Label Label8;
  public Clock Clock1;

  public void androidLogForm(Object message)
  {
    Log.i("List", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    this.formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // An unbound name gives Boolean.FALSE rather than null, so an identity test against a
    // component simply fails for unknown names.
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return this.formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    this.globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    this.events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object initThunk)
  {
    this.globalVars.add(new Object[] {varName, initThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    this.formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Log.e("List", String.valueOf(error));
  }

  // Tells the user of an exception that a handler threw.
  public void processException(Object ex)
  {
    // The message may be null; the log then shows "null". ErrorOccurred reports it with error
    // number 0, and the screen's own ErrorOccurred handler turns it into a Notifier1 alert.
    String message = ((Throwable) ex).getMessage();
    this.sendError(message);
    this.ErrorOccurred(this, "processException", 0, message);
  }

  // Runs the handler when componentName is bound to this very component.
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // EventDispatcher offers an event to every entry registered under that event name, so several
    // entries see each Click; declining unless componentName is bound to this exact instance lets
    // the dispatcher move on. Example: a Button3 click is first offered as "Button2", where the
    // check fails, and then as "Button3", which runs.
    if (this.lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
    {
      return false;
    }
    try
    {
      ((ModuleMethod) this.lookupHandler(componentName, eventName)).apply(args);
      return true;
    }
    catch (Throwable e)
    {
      // A handler failure is logged, reported, and answered with false, so the dispatcher goes on
      // to offer the event to its remaining entries.
      this.androidLogForm(e.getMessage());
      this.processException(e);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Same component$event key that addEvent binds.
    return this.lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // A thunk of the frame: one of the lambdas, which Kawa leaves unnamed.
  private ModuleMethod lambda(int selector)
  {
    // These thunks are never looked up by name, so they carry none.
    return new ModuleMethod(this.frame, selector, null);
  }

  // Records the event and binds its handler, the frame's method of that selector.
  private void addEvent(String componentName, String eventName, int selector)
  {
    // The handler's name travels with its ModuleMethod, so errors raised while matching its
    // arguments can name it.
    String handler = componentName + "$" + eventName;
    this.addToEvents(componentName, eventName);
    this.addToFormEnvironment(Symbol.valueOf(handler), new ModuleMethod(this.frame, selector, handler));
  }

  public void $define()
  {
    // Must come first: the static lambdas reach components only through screen, and a later List
    // instance replaces it.
    screen = this;
    this.frame.$main = this;
    this.addToFormEnvironment(Symbol.valueOf("List"), this);
    this.addToGlobalVars(NUMBER, this.lambda(15));
    this.addToFormDoAfterCreation(this.lambda(17));
    this.addToComponents("List", this.lambda(20), "Label1", this.lambda(21));
    this.addToComponents("List", this.lambda(22), "Label2", this.lambda(23));
    this.addToComponents("List", this.lambda(24), "Label3", this.lambda(25));
    this.addToComponents("List", this.lambda(26), "Button2", this.lambda(27));
    this.addToComponents("List", this.lambda(29), "Label4", this.lambda(30));
    this.addToComponents("List", this.lambda(31), "Button3", this.lambda(32));
    this.addToComponents("List", this.lambda(34), "Label5", this.lambda(35));
    this.addToComponents("List", this.lambda(36), "Button4", this.lambda(37));
    this.addToComponents("List", this.lambda(39), "Label6", this.lambda(40));
    this.addToComponents("List", this.lambda(41), "Button5", this.lambda(42));
    this.addToComponents("List", this.lambda(44), "Label7", this.lambda(45));
    this.addToComponents("List", this.lambda(46), "Notifier1", this.lambda(47));
    this.addToComponents("List", this.lambda(49), "Label8", this.lambda(50));
    this.addToComponents("List", this.lambda(51), "Clock1", this.lambda(52));
    this.addEvent("List", "ErrorOccurred", 18);
    this.addEvent("List", "Initialize", 19);
    this.addEvent("Button2", "Click", 28);
    this.addEvent("Button3", "Click", 33);
    this.addEvent("Button4", "Click", 38);
    this.addEvent("Button5", "Click", 43);
    this.addEvent("Notifier1", "AfterChoosing", 48);
    this.addEvent("Clock1", "Timer", 53);
    try
    {
      // Globals get their first value before any component exists; Initialize, raised after
      // $define, overwrites NUMBER with a random value.
      for (Object[] global : this.globalVars)
      {
        this.addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply());
      }
      // Every component is created and bound before any setup thunk runs, so setup and handlers
      // can reach any other component; creation order is also the order of views on the layout.
      for (Object[] component : this.components)
      {
        this.addToFormEnvironment(Symbol.valueOf((String) component[2]), ((ModuleMethod) component[1]).apply());
      }
      for (Object[] event : this.events)
      {
        // Registration follows binding, so the identity check in dispatchEvent can already find
        // each component when its events arrive.
        EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
      }
      for (Object[] component : this.components)
      {
        ((ModuleMethod) component[3]).apply();
      }
      for (Object thunk : this.formDoAfterCreation)
      {
        ((ModuleMethod) thunk).apply();
      }
    }
    catch (Throwable e)
    {
      // A throw at any step stops all the steps after it and is reported through processException.
      this.processException(e);
    }
  }

  // A whole number from 1 to high, at random.
  private static int random(int high)
  {
    // Math.random() lies in [0, 1), so the product truncates to 0 through high minus 1; adding 1
    // gives 1 through high. Example with high 6: 0.999 gives 5.994, then 5, then 6.
    return 1 + (int) (Math.random() * high);
  }

  public Object List$ErrorOccurred(Object component, Object functionName, Object errorNumber, Object message)
  {
    // Form.ErrorOccurred passes the message as a String, so this cast holds for errors raised
    // there.
    this.Notifier1.ShowAlert((String) message);
    return Values.empty;
  }

  public Object List$Initialize()
  {
    // Stored boxed as an Integer, the type AfterChoosing casts it back to.
    this.addToGlobalVarEnvironment(NUMBER, random(10));
    return Values.empty;
  }

  public Object Button2$Click()
  {
    // random(2) gives 1 or 2, so each face is equally likely.
    this.Label3.Text(random(2) == 1 ? "Heads" : "Tails");
    return Values.empty;
  }

  public Object Button3$Click()
  {
    this.Label4.Text("Die: " + random(6));
    return Values.empty;
  }

  public Object Button4$Click()
  {
    // The chosen button's text, "Even" or "Odd", comes back as the argument of
    // Notifier1$AfterChoosing.
    this.Notifier1.ShowChooseDialog("Is my number even or odd?", "Guess", "Even", "Odd", false);
    return Values.empty;
  }

  public Object Notifier1$AfterChoosing(Object choice)
  {
    int number = (Integer) this.globalVarEnvironment.get(NUMBER);
    // Right when the number's parity agrees with the choice. Example: number 7 and choice "Even"
    // give false == true, so the label reads "Wrong! It was 7".
    boolean right = (number % 2 == 0) == "Even".equals(choice);
    this.Label7.Text((right ? "Right! It was " : "Wrong! It was ") + number);
    // A new number is drawn after every guess, so each guess is against a fresh value.
    return this.List$Initialize();
  }

  public Object Button5$Click()
  {
    // Resetting to "10" means a press during a count starts again from ten rather than continuing.
    this.Label8.Text("10");
    this.Clock1.TimerEnabled(true);
    return Values.empty;
  }

  public Object Clock1$Timer()
  {
    // The label text is the only countdown state; text that is not a number makes parseInt throw,
    // which dispatchEvent reports through ErrorOccurred. Example: "10" becomes 9.
    int left = Integer.parseInt(this.Label8.Text()) - 1;
    this.Label8.Text(String.valueOf(left));
    // Ten ticks after Start the count reaches 0; disabling here also drops the next tick the clock
    // already queued, so the count never goes below 0.
    if (left == 0)
    {
      this.Clock1.TimerEnabled(false);
      this.Notifier1.ShowAlert("Time's up!");
    }
    return Values.empty;
  }

  static Object lambda2()
  {
    return 0;
  }

  static Object lambda3()
  {
    screen.Title("Mini Games");
    return Values.empty;
  }

  static Object lambda4()
  {
    // Returns the component it stores, so a caller gets the same instance the field holds.
    return screen.Label1 = new Label(screen);
  }

  static Object lambda5()
  {
    screen.Label1.Text("Pick a game");
    return Values.empty;
  }

  static Object lambda6()
  {
    return screen.Label2 = new Label(screen);
  }

  static Object lambda7()
  {
    screen.Label2.Text("Coin flip");
    return Values.empty;
  }

  static Object lambda8()
  {
    return screen.Label3 = new Label(screen);
  }

  static Object lambda9()
  {
    screen.Label3.Text("?");
    return Values.empty;
  }

  static Object lambda10()
  {
    return screen.Button2 = new Button(screen);
  }

  static Object lambda11()
  {
    screen.Button2.Text("Flip");
    return Values.empty;
  }

  static Object lambda12()
  {
    return screen.Label4 = new Label(screen);
  }

  static Object lambda13()
  {
    screen.Label4.Text("Die: ?");
    return Values.empty;
  }

  static Object lambda14()
  {
    return screen.Button3 = new Button(screen);
  }

  static Object lambda15()
  {
    screen.Button3.Text("Roll");
    return Values.empty;
  }

  static Object lambda16()
  {
    return screen.Label5 = new Label(screen);
  }

  static Object lambda17()
  {
    screen.Label5.Text("Even or odd?");
    return Values.empty;
  }

  static Object lambda18()
  {
    return screen.Button4 = new Button(screen);
  }

  static Object lambda19()
  {
    screen.Button4.Text("Guess");
    return Values.empty;
  }

  static Object lambda20()
  {
    return screen.Label6 = new Label(screen);
  }

  static Object lambda21()
  {
    screen.Label6.Text("Countdown");
    return Values.empty;
  }

  static Object lambda22()
  {
    return screen.Button5 = new Button(screen);
  }

  static Object lambda23()
  {
    screen.Button5.Text("Start");
    return Values.empty;
  }

  static Object lambda24()
  {
    return screen.Label7 = new Label(screen);
  }

  static Object lambda25()
  {
    // Empty until the first guess.
    screen.Label7.Text("");
    return Values.empty;
  }

  static Object lambda26()
  {
    return screen.Notifier1 = new Notifier(screen);
  }

  static Object lambda27()
  {
    // Alerts, including error reports and "Time's up!", use the long toast duration.
    screen.Notifier1.NotifierLength(Toast.LENGTH_LONG);
    return Values.empty;
  }

  static Object lambda28()
  {
    return screen.Label8 = new Label(screen);
  }

  static Object lambda29()
  {
    screen.Label8.Text("10");
    return Values.empty;
  }

  static Object lambda30()
  {
    return screen.Clock1 = new Clock();
  }

  static Object lambda31()
  {
    // One tick per second, one count each; the timer stays off until Button5$Click enables it.
    screen.Clock1.TimerInterval(1000);
    screen.Clock1.TimerEnabled(false);
    return Values.empty;
  }
}
