/*
 * Shows arrivals or departures through FlightsAdapter, chosen by an intent extra. onCreate maps
 * the extra to a window title and to the static type, and then queryData requests the list once.
 * The same type value goes into the request URL and into the adapter. Views, url and type are
 * static fields, so each new screen of this class overwrites them.
 */
package ba.sia;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import ba.sia.adapters.FlightsAdapter;
import ba.sia.common.RestRoutes;
import ba.sia.common.Util;
import ba.sia.model.FlightModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Lists arrivals or departures. The direction comes from an int extra keyed by FlightModel's class
 * name: FlightModel.ARRIVALS or FlightModel.DEPARTURES.
 */
public class FlightsActivity extends BaseActivity {

	private static ListView lvFlights;
	private static ProgressBar pbLoading;
	private static String url = "";

	private static Gson gson = new GsonBuilder().serializeNulls().create();

	private static String module = "fids";
	private static String action = "flights";
	private static String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flights);
		initViews();
		setControlActions();
		// aQuery is created after setControlActions but before queryData, its first user in this
		// class.
		aQuery = new AQuery(this);
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// A missing key reads as 0.
			switch (extra.getInt(FlightModel.class.getName())) {
			case FlightModel.ARRIVALS:
				setTitle(getString(R.string.arrivals));
				type = "dolasci";
				break;
			case FlightModel.DEPARTURES:
				setTitle(getString(R.string.departures));
				type = "odlasci";
				break;
			// A value matching neither constant leaves the title alone and keeps type as it was:
			// empty if no direction was ever set, otherwise the last one used.
			default:
				break;
			}
		}
		queryData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnFlights.setEnabled(false);
		btnFlights.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.flights_tab_pressed), null, null);
		lvFlights = (ListView) findViewById(R.id.flights_lvArirvals);
		pbLoading = (ProgressBar) findViewById(R.id.flight_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
		lvFlights.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View selectedItemView, int position, long id) {

			}
		});
	}



	private void queryData() {
		// RestRoutes.FLIGHTS gets module, action and type as its format arguments; with an empty
		// type the direction value in the URL is empty.
		url = new StringBuilder().append(getResources().getString(R.string.service_url))
				.append(String.format(RestRoutes.FLIGHTS, module, action, type)).toString();
		aQuery.ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				Type listOfFlights = new TypeToken<ArrayList<FlightModel>>() {
				}.getType();
				ArrayList<FlightModel> flights = Util.fromJsonList(gson, object, listOfFlights);
				// The adapter also receives type, the same direction value used to build this
				// request's URL.
				FlightsAdapter adapter = new FlightsAdapter(FlightsActivity.this, FlightsActivity.this, flights, type);
				// The old adapter is cleared before the progress bar is hidden, and then the new
				// one is set.
				lvFlights.setAdapter(null);
				pbLoading.setVisibility(View.GONE);
				lvFlights.setAdapter(adapter);
			}
		});
	}
}
