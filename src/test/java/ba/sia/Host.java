/*
 * Helpers shared by the Robolectric tests. They start the local service at the app's own
 * service_url, run the main looper until a condition holds, and walk view trees to read what a
 * screen or a list row shows. settle builds on await, and texts builds on views.
 */
package ba.sia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fids.FidsServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Runs the app's requests against the web-service stand-in under Robolectric. */
final class Host {

	static void startService() throws IOException {
		FidsServer.start(RuntimeEnvironment.getApplication().getString(R.string.service_url));
	}

	/** Lets the main looper run until the condition holds, for ten seconds at most. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms and runs the queued main-thread work on each round, because results
		// posted to the main thread run only when the looper is idled.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean()
				&& System.currentTimeMillis() < end; Thread.sleep(10))
			shadowOf(Looper.getMainLooper()).idle();
		// One last idle and check after the loop, so a condition met right at the deadline still
		// passes and a real timeout fails with "timed out".
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Waits until the screen's requests are answered: no progress bar shows. */
	static void settle(final Activity activity) throws InterruptedException {
		await(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// isShown needs the bar and all its parents to be visible, so a bar inside a
				// hidden container counts as done.
				for (View view : views(activity.getWindow().getDecorView()))
					if (view instanceof ProgressBar && view.isShown())
						return false;
				return true;
			}
		});
	}

	/** The list's row at the position, as its adapter builds it. */
	static View row(ListView list, int position) {
		// A fresh row is built with no recycled view, so it reflects the adapter's current data
		// even if the ListView has never laid itself out.
		return list.getAdapter().getView(position, null, list);
	}

	/** The view and all views under it, in layout order. */
	static List<View> views(View view) {
		List<View> views = new ArrayList<View>();
		views.add(view);
		// Depth-first, with each parent listed before its children.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views.addAll(views(((ViewGroup) view).getChildAt(i)));
		return views;
	}

	/** The texts of the TextViews under the view that are not hidden. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Only the child's own visibility is checked, so a visible TextView inside a hidden parent
		// is still included.
		for (View child : views(view))
			if (child instanceof TextView && child.getVisibility() == View.VISIBLE)
				texts.add(((TextView) child).getText().toString());
		return texts;
	}
}
