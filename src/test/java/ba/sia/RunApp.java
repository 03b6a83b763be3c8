/*
 * Command-line walkthrough run as a test. It starts the local service and MainActivity, then for
 * each label in the tap property it taps the matching chooser item, visible text or list row, and
 * in the end it prints the current screen. After every tap, show follows the intent that
 * Robolectric recorded and builds the started activity from it, so screen always holds the latest
 * screen. Intents without a component are kept and printed as another app. A label that matches
 * nothing ends the run with an AssertionError that names the screen.
 */
package ba.sia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not part of the plain test run: starts the web-service stand-in,
 * launches MainActivity in Robolectric and taps, one after another, the chooser item, view or list
 * row that shows each label of -Dtap="Flights,Departures"; then prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	private Activity screen;
	/**
	 * Only the last such intent is kept, because a later one overwrites it.
	 */
	private Intent otherApp;

	@Test
	public void run() throws Exception {
		Host.startService();
		show(Robolectric.buildActivity(MainActivity.class).setup().get());
		// Blank entries are skipped, so a missing property or a trailing comma taps nothing; with
		// tap=Flights,Departures it taps the Flights tab and then the Departures item.
		for (String label : System.getProperty("tap", "").split(","))
			if (!label.trim().isEmpty())
				tap(label.trim());
		print();
	}

	private void show(Activity activity) throws Exception {
		screen = activity;
		Host.settle(screen);
		// getNextStartedActivity consumes the recorded intent, so each started screen is followed
		// once, and the recursion also follows a new screen that at once starts another.
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next == null)
			return;
		// An intent with no component names no class of this app, so it is not built here, only
		// printed.
		if (next.getComponent() == null)
			otherApp = next;
		else
			show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
					next).setup().get());
	}

	private void tap(String label) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			// Only a dialog that is showing is searched, and a label that is not one of its items
			// falls through to the screen's views.
			int item = Arrays.asList(shadowOf(dialog).getItems()).indexOf(label);
			if (item >= 0) {
				shadowOf(dialog).clickOnItem(item);
				// The chosen item may start a screen, and show(screen) settles and follows it.
				show(screen);
				return;
			}
		}
		for (View view : Host.views(screen.getWindow().getDecorView())) {
			// Texts inside lists are skipped here, because they are matched below as whole rows.
			if (view instanceof TextView && view.isShown() && !inList(view)
					&& label.contentEquals(((TextView) view).getText())) {
				view.performClick();
				show(screen);
				return;
			}
			if (view instanceof ListView && view.isShown())
				for (int position = 0; position < ((ListView) view).getCount(); position++) {
					View row = Host.row((ListView) view, position);
					if (Host.texts(row).contains(label)) {
						((ListView) view).performItemClick(row, position, position);
						show(screen);
						return;
					}
				}
		}
		throw new AssertionError("nothing on " + screen.getLocalClassName() + " shows \"" + label + "\"");
	}

	/** A list's rows are tapped and printed through its adapter, each row whole. */
	private static boolean inList(View view) {
		// Climbs the parent chain, and reaching the root, whose parent is not a View, ends it with
		// false.
		return view.getParent() instanceof View
				&& (view.getParent() instanceof ListView || inList((View) view.getParent()));
	}

	private void print() {
		System.out.println("== " + screen.getLocalClassName() + ": " + screen.getTitle());
		for (View view : Host.views(screen.getWindow().getDecorView())) {
			if (view instanceof TextView && view.isShown() && !inList(view))
				System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText()
						+ (view.isEnabled() ? "" : " (disabled)")
						+ (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : ""));
			if (view instanceof ListView && view.isShown()) {
				for (int position = 0; position < ((ListView) view).getCount(); position++) {
					List<String> texts = Host.texts(Host.row((ListView) view, position));
					System.out.println("row " + (position + 1) + ": " + String.join(" | ", texts));
				}
			}
		}
		// This is the latest toast of the whole run, even if it was shown on an earlier screen.
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		if (otherApp != null)
			System.out.println("another app: " + otherApp.getAction() + " " + otherApp.getDataString());
	}
}
