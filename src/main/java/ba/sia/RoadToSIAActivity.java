/*
 * Shows a map with the user's location and one fixed marker. At the end of onCreate it starts an
 * external view intent that asks for directions to fixed coordinates.
 */
package ba.sia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class RoadToSIAActivity extends BaseActivity {

	private static GoogleMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_to_sia);
		initViews();
		setControlActions();
		setupMap();
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnInfo.setEnabled(false);
		btnInfo.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.info_tab_pressed), null, null);
		// The map comes from the fragment in the just-set layout, so setContentView must come
		// first; setupMap relies on this map being non-null.
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.road_to_sia_map)).getMap();
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
	}

	private void setupMap() {
		// The my-location layer of Google Maps needs the app to hold location permission.
		map.setMyLocationEnabled(true);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(new LatLng(43.826304, 18.338333));
		map.addMarker(markerOptions);
		// The destination coordinates differ from the marker's, and the intent is started at once,
		// so the directions view opens over this screen as soon as it is created.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=43.8249881,18.3299216"));
		startActivity(i);
	}

}
