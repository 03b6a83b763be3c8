/*
 * Robolectric tests that start each data screen the way the app does, wait in Host.settle until
 * its progress bars are gone, and compare the rows its adapters build with what the local
 * FidsServer serves. The @Before step starts the server, and that call does nothing while the
 * server is already running. Tests that stop the server restart it in a finally block. Timetable
 * tests also let real time pass, because row 0 of that screen changes on a timer.
 */
package ba.sia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ba.sia.model.FlightModel;
import ba.sia.model.FoodAndDrinkModel;

import fids.FidsServer;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Each data screen against the web-service stand-in, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

	@Before
	public void startService() throws Exception {
		Host.startService();
	}

	@Test
	public void arrivalsListArrivingFlights() throws Exception {
		ListView list = (ListView) flights(FlightModel.ARRIVALS).findViewById(R.id.flights_lvArirvals);

		assertEquals(2, list.getCount());
		assertEquals(Arrays.asList("OS 401", "Austrian Airlines", "Vienna", "Delayed", "Scheduled arrival: 14:35",
				"Expected arrival: 14:50"), Host.texts(Host.row(list, 0)));
		assertEquals(Color.BLUE, ((TextView) Host.row(list, 1).findViewById(R.id.item_flight_tvFlightStatus))
				.getCurrentTextColor());
	}

	@Test
	public void departuresListDepartingFlights() throws Exception {
		Activity activity = flights(FlightModel.DEPARTURES);
		// Departures reuse the arrivals list id, so only the intent extra and the screen title
		// differ between the two directions.
		ListView list = (ListView) activity.findViewById(R.id.flights_lvArirvals);

		assertEquals(activity.getString(R.string.departures), activity.getTitle());
		assertEquals(2, list.getCount());
		assertEquals(Arrays.asList("OU 351", "Croatia Airlines", "Zagreb", "On time", "Scheduled departure: 11:40",
				"Expected departure: 11:40"), Host.texts(Host.row(list, 1)));
	}

	@Test
	public void timetableFollowsDirectionAndDayAndCyclesCooperations() throws Exception {
		Activity activity = start(TimetableActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.timetable_lvFlights);
		assertEquals(2, list.getCount()); // arrivals on Monday

		activity.findViewById(R.id.timetable_btnDepartures).performClick();
		// Each click issues a new request, so settle has to run after each one; otherwise the
		// count would read the rows of the previous answer.
		Host.settle(activity);
		activity.findViewById(R.id.timetable_btnWednesday).performClick();
		Host.settle(activity);

		assertEquals(1, list.getCount());
		// awaitRow polls because row 0 cycles over time; this first form must hold before the next
		// tick replaces it.
		awaitRow(list, "LH 1725", "Lufthansa", "06:50", "Munich", "Valid from 01.04.2026 to 30.09.2026");
		// the next tick, 3 seconds on, shows the first cooperation and the via text without tags
		awaitRow(list, "OS 7230", "Lufthansa", "06:50", "via Zagreb", "Valid from 01.04.2026 to 30.09.2026");
	}

	@Test
	public void timetableStopsTickingWhenItsListIsReplacedOrTheScreenCloses() throws Exception {
		// setup() runs create, start and resume, so the first list is already loaded and ticking
		// before the direction changes.
		ActivityController<TimetableActivity> controller = Robolectric.buildActivity(TimetableActivity.class).setup();
		Host.settle(controller.get());
		ListView list = (ListView) controller.get().findViewById(R.id.timetable_lvFlights);
		// This adapter is the one that the departures request replaces, and the one read after the
		// click is dropped when the screen is destroyed; both are watched below.
		ListAdapter replaced = list.getAdapter();
		controller.get().findViewById(R.id.timetable_btnDepartures).performClick();
		Host.settle(controller.get());
		ListAdapter closed = list.getAdapter();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();

		// An array, so that the anonymous observer can count into it.
		final int[] ticks = { 0 };
		DataSetObserver counter = new DataSetObserver() {
			@Override
			public void onChanged() {
				ticks[0]++;
			}
		};
		replaced.registerDataSetObserver(counter);
		closed.registerDataSetObserver(counter);
		// Sleeping past one tick and then idling the main looper gives a ticker that is still
		// running the chance to post an update, so zero changes means neither adapter is refreshed
		// any more.
		Thread.sleep(3200); // longer than one tick
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ticks[0]);
	}

	@Test
	public void listScreensShowNoRowsWhenTheRequestFails() throws Exception {
		// With the server down, every request fails, and each list on each screen must then be
		// empty rather than the screen failing to start.
		FidsServer.stop();
		try {
			// views() walks the whole window, so every ListView is checked, not just one known id.
			for (Activity activity : Arrays.asList(flights(FlightModel.ARRIVALS), start(TimetableActivity.class),
					start(CharterFlightsActivity.class), start(FoodAndDrinkActivity.class), start(FAQActivity.class)))
				for (View view : Host.views(activity.getWindow().getDecorView()))
					if (view instanceof ListView)
						assertEquals(0, ((ListView) view).getCount());
		} finally {
			// stop() cleared the server, so this start reloads data.json and binds the port again
			// for the following tests.
			Host.startService();
		}
	}

	@Test
	public void charterShowsWeekdayDateAndTime() throws Exception {
		Activity activity = start(CharterFlightsActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.charter_flights_lvCharterFlights);
		// Row texts come in layout order: company, aircraft, flight and destination, then one text
		// holding the weekday, date and time.
		assertEquals(Arrays.asList("Air Bosna", "A320", "JA 102", "Antalya", "Sunday 05.07.2026 10:15"),
				Host.texts(Host.row(list, 0)));
		// Index 4 is that combined weekday, date and time text.
		assertEquals("Friday 10.07.2026 22:30", Host.texts(Host.row(list, 1)).get(4));

		activity.findViewById(R.id.charter_flights_Departures).performClick();
		// The switch to departures issues a new request, and settle waits for its answer before
		// the count.
		Host.settle(activity);

		assertEquals(1, list.getCount());
		assertEquals("Saturday 04.07.2026 06:00", Host.texts(Host.row(list, 0)).get(4));
	}

	@Test
	public void foodAndDrinkListsPlacesAndOpensOne() throws Exception {
		Activity activity = start(FoodAndDrinkActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.food_and_drinks_listView);
		assertEquals(Arrays.asList("Duty free bar", "Working hours: 06:00 - 21:00"), Host.texts(Host.row(list, 1)));

		// The second row is clicked with position 1 and id 1, and the place at that position must
		// reach the info screen as a serializable extra.
		list.performItemClick(Host.row(list, 1), 1, 1);

		// Robolectric records started activities instead of launching them, so the intent can be
		// inspected here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FoodAndDrinkInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Gate area",
				((FoodAndDrinkModel) intent.getSerializableExtra(FoodAndDrinkModel.class.getName())).getLocation());
	}

	@Test
	public void aboutShowsTheFirstEntryAndSurvivesAFailedRequest() throws Exception {
		Activity activity = start(AboutSIAActivity.class);
		assertEquals("The airport lies 12 km from the city centre.",
				((TextView) activity.findViewById(R.id.about_sia_tvAbout)).getText().toString());

		// A second instance started while the server is down must show empty text instead of
		// failing.
		FidsServer.stop();
		try {
			activity = start(AboutSIAActivity.class);
			assertEquals("", ((TextView) activity.findViewById(R.id.about_sia_tvAbout)).getText().toString());
		} finally {
			Host.startService();
		}
	}

	@Test
	public void faqShowsQuestionsAndAnswers() throws Exception {
		ListView list = (ListView) start(FAQActivity.class).findViewById(R.id.faq_lvFAQ);

		assertEquals(2, list.getCount());
		assertEquals(Arrays.asList("Q: Is there Wi-Fi?", "A: Yes, free in the whole terminal."),
				Host.texts(Host.row(list, 1)));
	}

	/**
	 * Builds the same intent as the flights chooser: the direction constant stored under the
	 * FlightModel class name.
	 */
	private static Activity flights(int direction) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightsActivity.class)
				.putExtra(FlightModel.class.getName(), direction);
		return start(FlightsActivity.class, intent);
	}

	private static Activity start(Class<? extends Activity> screen) throws Exception {
		return start(screen, null);
	}

	private static Activity start(Class<? extends Activity> screen, Intent intent) throws Exception {
		// setup() drives create, start, resume and visible, and settle then waits until the
		// screen's requests have been answered.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		Host.settle(activity);
		return activity;
	}

	/**
	 * Retries until row 0 shows exactly these texts, because its content changes over time; it
	 * fails once Host.await's ten seconds run out.
	 */
	private static void awaitRow(final ListView list, String... texts) throws InterruptedException {
		final List<String> expected = Arrays.asList(texts);
		Host.await(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return expected.equals(Host.texts(Host.row(list, 0)));
			}
		});
	}
}
