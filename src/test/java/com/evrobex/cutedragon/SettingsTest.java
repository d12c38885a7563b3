/*
 * Robolectric tests of the settings side: the Settings screen's rows and saved toggles, the
 * quick-setup dialog that sets several checkboxes at once, the flags that Renderer.update takes
 * from the settings, and the launcher's hand-off to Settings.
 */
package com.evrobex.cutedragon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * Runs before each test, so toggles and flags changed by one test never skew the next test's
   * defaults.
   */
  @Before
  public void resetSettings() throws Exception {
    Phone.reset();
  }

  private static boolean state(String key) {
    return Phone.checkBox(key).getState();
  }

  /**
   * The rows of the Settings screen.
   */
  private static ViewGroup rows(Activity activity) {
    // Child 0 of content is the ScrollView that SettingsActivity sets, and its child 0 is the
    // list: row 0 is the quick-setup row, and rows 1 to 6 are the checkboxes in file order.
    ViewGroup content = activity.findViewById(android.R.id.content);
    return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
  }

  @Test
  public void screenShowsItemsAndKeepsAToggle() throws Exception {
    ViewGroup rows = rows(Robolectric.buildActivity(Settings.class).setup().get());
    assertEquals("Quick setup", ((TextView) rows.getChildAt(0)).getText().toString());
    String[] titles = { "Show blowballs", "Show bubbles", "Show clouds", "Show flowers", "Pop bubbles on touch", "Pop sound" };
    boolean[] states = { true, true, true, true, false, true };
    for (int i = 0; i < titles.length; i++) {
      CheckBox cb = (CheckBox) rows.getChildAt(i + 1);
      assertEquals(titles[i], cb.getText().toString());
      assertEquals(states[i], cb.isChecked());
    }

    // Row 5, Pop bubbles on touch, starts off, so the click checks it and saves it. The reset then
    // drops the cached manager, and reading true from a newly built one shows that the state was
    // stored.
    rows.getChildAt(5).performClick();
    Phone.reset();
    assertTrue(state("PopBubbles"));
  }

  @Test
  public void applyingSetsRendererFlags() {
    // Both values are opposite to the start values that Phone.reset sets, so the asserts pass only
    // if update copied them into the statics.
    Phone.checkBox("PopBubbles").updateState(true);
    Phone.checkBox("PopBubbleSound").updateState(false);
    new Renderer(RuntimeEnvironment.getApplication(), null).update();
    assertTrue(Renderer.popBubblesOnTouch);
    assertFalse(Renderer.playPopSound);
  }

  @Test
  public void fastConfigDialogDrivesTheCheckboxes() {
    ViewGroup rows = rows(Robolectric.buildActivity(Settings.class).setup().get());
    // Unchecks Show flowers, so the dialog's fourth option starts unchecked.
    rows.getChildAt(4).performClick();
    rows.getChildAt(0).performClick();
    Phone.frames(0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ListView list = dialog.getListView();
    assertEquals(4, list.getCount());
    assertEquals("Clouds", list.getItemAtPosition(2));
    assertArrayEquals(new boolean[] { true, true, true, false }, checked(list));

    // Clears Clouds, giving true, true, false, false. OK copies these to the options and saves,
    // and the Show clouds box at row 3 is refreshed to unchecked.
    shadowOf(dialog).clickOnItem(2);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Phone.frames(0);
    assertTrue(state("blowballs.enabled") && state("bubbles.enabled"));
    assertFalse(state("clouds.enabled") || state("flowers.enabled"));
    assertFalse(((CheckBox) rows.getChildAt(3)).isChecked());
  }

  private static boolean[] checked(ListView list) {
    boolean[] checked = new boolean[list.getCount()];
    for (int i = 0; i < checked.length; i++)
      checked[i] = list.isItemChecked(i);
    return checked;
  }

  @Test
  public void fastConfigMatchesIdsIgnoringCaseAndSkipsUnknownOnes() {
    // Item 0 is the quick-setup item, and its table pairs an option id with a checkbox key. The
    // test expects CLOUDS to find Clouds despite case, rainbows to find nothing so that flowers
    // goes off, and bubbles, no longer listed, to keep its false.
    API.FastConfig fastConfig = (API.FastConfig) API.getSettings(RuntimeEnvironment.getApplication()).getItems().get(0);
    for (SettingsListOption option : fastConfig.getOptions())
      option.setChecked(true);
    Phone.checkBox("bubbles.enabled").updateState(false);
    fastConfig.items = new String[][] { { "CLOUDS", "clouds.enabled" }, { "rainbows", "flowers.enabled" } };

    fastConfig.save();
    assertTrue(state("clouds.enabled"));
    assertFalse(state("flowers.enabled"));
    assertFalse(state("bubbles.enabled"));
    assertTrue(fastConfig.isItemChecked("Clouds"));
    assertFalse(fastConfig.isItemChecked("bubbles"));
  }

  @Test
  public void launcherOpensSettings() {
    Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
  }
}
