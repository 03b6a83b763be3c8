/*
 * Robolectric tests of the food and drink detail screen, which takes its entry from a serializable
 * intent extra keyed by the FoodAndDrinkModel class name. With the extra, each value lands in its
 * own TextView and the food and drink tab is disabled. Without it, the screen shows the error
 * toast and finishes. No server is involved, because everything comes from the intent.
 */
package ba.sia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import ba.sia.model.FoodAndDrinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoodAndDrinkInfoActivityTest {

	@Test
	public void showsTheEntryGivenInTheExtras() {
		// The entry is built with setters, so the test does not depend on the service's data.
		FoodAndDrinkModel place = new FoodAndDrinkModel();
		place.setWorkHours("06:00 - 22:00");
		place.setLocation("Departure hall");
		place.setFeatures("Wi-Fi, terrace");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodAndDrinkInfoActivity.class)
				.putExtra(FoodAndDrinkModel.class.getName(), place);
		Activity activity = Robolectric.buildActivity(FoodAndDrinkInfoActivity.class, intent).setup().get();

		assertEquals("06:00 - 22:00", text(activity, R.id.food_and_drink_info_tvWorkingHoursValue));
		assertEquals("Departure hall", text(activity, R.id.food_and_drink_info_tvLocationValue));
		assertEquals("Wi-Fi, terrace", text(activity, R.id.food_and_drink_info_tvFeaturesValue));
		assertFalse(activity.findViewById(R.id.tab_bar_btnFoodAndDrink).isEnabled());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withoutExtrasShowsTheErrorAndFinishes() {
		// No intent is given, so the screen finds no FoodAndDrinkModel extra.
		Activity activity = Robolectric.buildActivity(FoodAndDrinkInfoActivity.class).setup().get();

		assertTrue(activity.isFinishing());
		assertEquals(activity.getString(R.string.food_and_drink_error_oppening_activty),
				ShadowToast.getTextOfLatestToast());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
