/*
 * Robolectric tests of the tab bar on the home screen. All three tabs must be present and enabled.
 * Flights and info must open a chooser whose items start screens by index, and food and drink must
 * start its screen directly. No screen is launched; each check reads the intent that Robolectric
 * recorded.
 */
package ba.sia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ba.sia.model.FlightModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * JUnit creates a new instance for each test method, so every test gets its own freshly set-up
	 * MainActivity.
	 */
	private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void mainShowsTheThreeTabsEnabled() {
		View tabBar = (View) main.findViewById(R.id.tab_bar_btnFlights).getParent();
		assertEquals(Arrays.asList("Flights", "Food and drink", "Info"), Host.texts(tabBar));
		for (View tab : Host.views(tabBar))
			assertTrue(tab.isEnabled());
	}

	@Test
	public void tabsOpenTheChosenScreens() {
		main.findViewById(R.id.tab_bar_btnFlights).performClick();
		assertEquals(Arrays.asList("Arrivals", "Departures", "Timetable", "Charter flights"),
				Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
		Intent flights = choose(1, FlightsActivity.class);
		// Item 1 of the flights chooser is Departures, so the extra must carry DEPARTURES.
		assertEquals(FlightModel.DEPARTURES, flights.getIntExtra(FlightModel.class.getName(), 0));

		main.findViewById(R.id.tab_bar_btnInfo).performClick();
		choose(1, FAQActivity.class);

		main.findViewById(R.id.tab_bar_btnFoodAndDrink).performClick();
		assertEquals(FoodAndDrinkActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	private Intent choose(int item, Class<?> screen) {
		// Acts on the most recent dialog, so it must be called right after the tab click that
		// shows that dialog.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
