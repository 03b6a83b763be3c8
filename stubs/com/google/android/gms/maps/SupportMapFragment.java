/*
 * Stand-in for Google Play services' map fragment, which needs Google's services on a device and
 * is not served by a registry. Its view is a plain placeholder; getMap() hands out one GoogleMap
 * stand-in per fragment.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns a plain coloured view, unlike the real fragment, which returns the map's own
		// view.
		View placeholder = new View(getActivity());
		placeholder.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
		return placeholder;
	}

	public GoogleMap getMap() {
		return map;
	}
}
