/*
 * Stand-in for Google Play services' map (see SupportMapFragment). It draws nothing; it keeps
 * what it was given so that it can be read back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	private boolean myLocationEnabled;
	private final List<Marker> markers = new ArrayList<Marker>();

	/**
	 * Only keeps the flag, while the real map throws SecurityException if no location permission
	 * has been granted.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options.getPosition());
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}
}
