/*
 * Lists charter flights in one direction at a time, switched by two radio buttons. Each tap sets
 * the static subtype and calls queryData. queryData stores the full request URL in the static url
 * field before it starts an asynchronous request. The callback compares its own URL with that
 * field, so only the newest request fills the list. The progress bar shows from the start of a
 * request until the newest reply arrives.
 */
package ba.sia;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import ba.sia.adapters.CharterFlightsAdapter;
import ba.sia.common.RestRoutes;
import ba.sia.common.Util;
import ba.sia.model.CharterModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CharterFlightsActivity extends BaseActivity {

	private static RadioButton btnArrivals;
	private static RadioButton btnDepartures;

	private static ListView lvFlights;
	private static ProgressBar pbLoading;
	private static String module = "fids";
	private static String action = "charter";
	/**
	 * Static, so a rebuilt screen keeps the direction its restored buttons show; onCreate resets it
	 * to arrivals for a new screen.
	 */
	private static String subtype = "dolasci";
	private static String url = "";

	private static Gson gson = new GsonBuilder().serializeNulls().create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charter_flights);
		// aQuery must exist before queryData, which is called at the end of onCreate.
		aQuery = new AQuery(this);
		initViews();
		setControlActions();
		// A null bundle means a fresh screen, not one being rebuilt.
		if (savedInstanceState == null)
			subtype = "dolasci";
		queryData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnFlights.setEnabled(false);
		btnFlights.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.flights_tab_pressed), null, null);
		btnArrivals = (RadioButton) findViewById(R.id.charter_flights_btnArrivals);
		btnDepartures = (RadioButton) findViewById(R.id.charter_flights_Departures);
		lvFlights = (ListView) findViewById(R.id.charter_flights_lvCharterFlights);
		pbLoading = (ProgressBar) findViewById(R.id.charter_flights_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
		// Each tap starts its own request. Only the response to the latest one fills the list.
		btnArrivals.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				subtype = "dolasci";
				queryData();
			}
		});
		btnDepartures.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				subtype = "odlasci";
				queryData();
			}
		});
	}



	private void queryData() {
		pbLoading.setVisibility(View.VISIBLE);
		// RestRoutes.CHARTER_FLIGHTS gets module, action and subtype as its format arguments in
		// that order; the finished string is also the key the callback checks against.
		url = new StringBuilder().append(getResources().getString(R.string.service_url))
				.append(String.format(RestRoutes.CHARTER_FLIGHTS, module, action, subtype)).toString();
		aQuery.ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				// Example: if arrivals is tapped and then departures before the first reply, url
				// holds the departures URL, so the arrivals reply fails this check and returns
				// early, leaving the list and the visible progress bar for the departures reply.
				if (!url.equals(CharterFlightsActivity.url))
					return;
				Type listOfFlights = new TypeToken<ArrayList<CharterModel>>() {
				}.getType();

				ArrayList<CharterModel> flights = Util.fromJsonList(gson, object, listOfFlights);
				// Each accepted reply gets a fresh adapter, so rows from the other direction are
				// not kept.
				CharterFlightsAdapter adapter = new CharterFlightsAdapter(CharterFlightsActivity.this, CharterFlightsActivity.this, flights);
				// The old adapter is removed before the progress bar is hidden, and then the new
				// adapter is attached.
				lvFlights.setAdapter(null);
				pbLoading.setVisibility(View.GONE);
				lvFlights.setAdapter(adapter);
			}
		});
	}
}
