/*
 * Robolectric test of the directions screen against the local map classes. After setup, the
 * fragment's GoogleMap must have my-location enabled and exactly one marker, and the screen must
 * already have started a view intent with a maps directions address. The marker position and the
 * destination in that address are checked as separate coordinate pairs.
 */
package ba.sia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoadToSIAActivityTest {

	@Test
	public void marksTheAirportAndStartsDirections() {
		RoadToSIAActivity activity = Robolectric.buildActivity(RoadToSIAActivity.class).setup().get();

		GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.road_to_sia_map)).getMap();
		assertTrue(map.isMyLocationEnabled());
		assertEquals(1, map.getMarkers().size());
		LatLng position = map.getMarkers().get(0).getPosition();
		// A delta of 0 requires the exact double values.
		assertEquals(43.826304, position.latitude, 0);
		assertEquals(18.338333, position.longitude, 0);

		Intent directions = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		assertEquals("http://maps.google.com/maps?daddr=43.8249881,18.3299216", directions.getDataString());
	}
}
