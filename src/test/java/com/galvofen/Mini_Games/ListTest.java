/*
 * Drives the List screen under Robolectric as a user would, by clicking views on its layout,
 * pressing dialog buttons and advancing main-looper time, and also calls frame selectors directly
 * through ModuleMethod. Random results are checked against their ranges rather than exact values.
 * EventDispatcher's registry is static and keeps the screens of earlier tests, whose identity
 * checks decline events from this test's components.
 */
package com.galvofen.Mini_Games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListTest
{
  /**
   * JUnit builds a new instance per test, so each test gets its own screen; setup() runs onCreate,
   * so $define and Initialize have already run.
   */
  private final List list = Robolectric.buildActivity(List.class).setup().get();

  // Clicks the button that shows this text, as a user would.
  private void click(String text)
  {
    // The content view's first child is the vertical layout that Form.onCreate installed; its
    // children are the Labels and Buttons in creation order, all TextViews.
    ViewGroup layout = (ViewGroup) ((ViewGroup) this.list.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < layout.getChildCount(); i++)
    {
      // Every child with matching text is clicked, not only the first.
      if (((TextView) layout.getChildAt(i)).getText().toString().equals(text))
      {
        layout.getChildAt(i).performClick();
      }
    }
  }

  private int number()
  {
    return (Integer) this.list.globalVarEnvironment.get(List.NUMBER);
  }

  @Test
  public void opensFromTheLauncher()
  {
    // Fails unless the manifest makes List the launcher activity of the package.
    Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galvofen.Mini_Games");
    assertEquals(List.class.getName(), start.getComponent().getClassName());
    List opened = Robolectric.buildActivity(List.class, start).setup().get();
    assertEquals("Mini Games", opened.getTitle().toString());
    assertEquals("Pick a game", opened.Label1.Text());
    int number = (Integer) opened.globalVarEnvironment.get(List.NUMBER);
    // Initialize ran during setup, so the number is already in range.
    assertTrue(number >= 1 && number <= 10);
  }

  @Test
  public void flipsACoin()
  {
    this.click("Flip");
    assertTrue(this.list.Label3.Text().matches("Heads|Tails"));
  }

  @Test
  public void rollsADie()
  {
    this.click("Roll");
    assertTrue(this.list.Label4.Text().matches("Die: [1-6]"));
  }

  @Test
  public void guessesEvenOrOdd()
  {
    int number = this.number();
    this.click("Guess");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The positive button is "Even".
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog delivers its button click through a posted message, so the looper must run before
    // the label changes.
    ShadowLooper.idleMainLooper();
    assertEquals((number % 2 == 0 ? "Right! It was " : "Wrong! It was ") + number, this.list.Label7.Text());
    // AfterChoosing has drawn a new number, which must also lie from 1 to 10.
    assertTrue(this.number() >= 1 && this.number() <= 10);
  }

  @Test
  public void countsDown()
  {
    this.click("Start");
    // One second is one tick: 10 becomes 9.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("9", this.list.Label8.Text());
    // Twenty more seconds cover the nine remaining ticks with room to spare; the result must still
    // be 0 because the clock stops itself there.
    ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
    assertEquals("0", this.list.Label8.Text());
    assertEquals("Time's up!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportsAFailingHandler()
  {
    this.click("Start");
    // Corrupting the label before the first tick makes parseInt throw inside Clock1$Timer.
    this.list.Label8.Text("ten");
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // The exception's message reaches a toast via processException, ErrorOccurred and
    // Notifier1.ShowAlert.
    assertEquals("For input string: \"ten\"", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void looksUpTheFormEnvironment() throws Throwable
  {
    // Selector 3 of the frame, called with one argument and with two.
    ModuleMethod lookup = new ModuleMethod(this.list.frame, 3, "lookup-in-form-environment");
    assertEquals(this.list.Label1, lookup.apply(Symbol.valueOf("Label1")));
    assertEquals(Boolean.FALSE, lookup.apply(Symbol.valueOf("Label9")));
    assertEquals("none", lookup.apply(Symbol.valueOf("Label9"), "none"));
  }

  @Test
  public void namesTheArgumentOfTheWrongType() throws Throwable
  {
    ModuleMethod dispatch = new ModuleMethod(this.list.frame, 13, "dispatchEvent");
    try
    {
      // An Integer where the component name belongs must be refused as argument 2.
      dispatch.apply(this.list.Button3, 3, "Click", new Object[0]);
    }
    catch (WrongType e)
    {
      assertTrue(e.getMessage().contains("#2") && e.getMessage().contains("dispatchEvent"));
      return;
    }
    // Reached only when no WrongType was thrown.
    throw new AssertionError("no WrongType");
  }

  @Test
  public void dispatchesAndReportsThroughTheFrame() throws Throwable
  {
    ModuleMethod dispatch = new ModuleMethod(this.list.frame, 13, "dispatchEvent");
    // Button3 is not bound under "Button2", so the first call declines; under "Button3" its
    // handler runs and rolls the die.
    assertEquals(Boolean.FALSE, dispatch.apply(this.list.Button3, "Button2", "Click", new Object[0]));
    assertEquals(Boolean.TRUE, dispatch.apply(this.list.Button3, "Button3", "Click", new Object[0]));
    assertTrue(this.list.Label4.Text().matches("Die: [1-6]"));
    // Selector 12 reports the exception, and the screen's ErrorOccurred handler shows its message
    // as a toast.
    new ModuleMethod(this.list.frame, 12, "process-exception").apply(new RuntimeException("broken"));
    assertEquals("broken", ShadowToast.getTextOfLatestToast());
  }
}
