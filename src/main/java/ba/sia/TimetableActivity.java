/*
 * Shows a weekly flight timetable whose list is chosen by two groups of radio buttons: arrivals or
 * departures, and a day from Monday to Sunday. The choice lives in static fields that every click
 * handler writes before calling queryData. queryData builds a request URL from the service address
 * and RestRoutes.TIMETABLE, fetches the body with AQuery, and parses it with Gson into
 * TimetableModel rows. Each result becomes a new TimetableAdapter, whose refresh timer is stopped
 * when a newer list replaces it or the screen is destroyed. initViews must run before
 * setControlActions and queryData, since both use the views it looks up.
 */
package ba.sia;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import ba.sia.adapters.TimetableAdapter;
import ba.sia.common.RestRoutes;
import ba.sia.common.Util;
import ba.sia.model.TimetableModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimetableActivity extends BaseActivity {

	/**
	 * Being static, these hold the views of whichever instance last ran initViews.
	 */
	private static ListView lvFlights;
	private static ProgressBar pbLoading;
	private static RadioButton btnArrivals;
	private static RadioButton btnDepartures;
	private static RadioButton btnMonday;
	private static RadioButton btnTuesday;
	private static RadioButton btnWednesday;
	private static RadioButton btnThursday;
	private static RadioButton btnFriday;
	private static RadioButton btnSaturday;
	private static RadioButton btnSunday;

	/**
	 * These three fixed parts, then subtype and day, are passed in that order to
	 * RestRoutes.TIMETABLE.
	 */
	private static String module = "fids";
	private static String action = "timetable";
	private static String type = "redovni";
	/**
	 * Arrivals and day 1 are what the first load in onCreate asks for, as the layout checks them.
	 */
	private static String subtype = "dolasci";
	/**
	 * Ranges from 1 for Monday to 7 for Sunday, as set by the day buttons.
	 */
	private static Integer day = 1;

	/**
	 * Holds the URL of the latest request, so a callback can tell whether its response is still
	 * wanted.
	 */
	private static String url = "";

	/**
	 * Shared parser handed to Util.fromJsonList for every response.
	 */
	private static Gson gson = new GsonBuilder().serializeNulls().create();

	/**
	 * The adapter shown last, whose timer is stopped when it is replaced or the screen is destroyed.
	 */
	private TimetableAdapter timetableAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timetable);

		// Created before queryData, which sends its request through this object.
		aQuery = new AQuery(this);

		initViews();
		setControlActions();
		// A new screen starts from what its buttons show; a rebuilt one keeps the restored choice.
		if (savedInstanceState == null) {
			subtype = "dolasci";
			day = 1;
		}
		queryData();

	}

	@Override
	protected void onDestroy() {
		// Without this the adapter's timer would keep posting refresh ticks for a destroyed
		// screen.
		super.onDestroy();
		if (timetableAdapter != null)
			timetableAdapter.cancelTimer();
	}

	@Override
	protected void initViews() {
		super.initViews();

		// The flights tab is disabled and drawn pressed to mark it as the open tab.
		btnFlights.setEnabled(false);
		btnFlights.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.flights_tab_pressed), null, null);

		btnArrivals = (RadioButton) findViewById(R.id.timetable_btnArrivals);
		btnDepartures = (RadioButton) findViewById(R.id.timetable_btnDepartures);
		btnMonday = (RadioButton) findViewById(R.id.timetable_btnMonday);
		btnTuesday = (RadioButton) findViewById(R.id.timetable_btnTuesday);
		btnWednesday = (RadioButton) findViewById(R.id.timetable_btnWednesday);
		btnThursday = (RadioButton) findViewById(R.id.timetable_btnThursday);
		btnFriday = (RadioButton) findViewById(R.id.timetable_btnFriday);
		btnSaturday = (RadioButton) findViewById(R.id.timetable_btnSaturday);
		btnSunday = (RadioButton) findViewById(R.id.timetable_btnSunday);
		lvFlights = (ListView) findViewById(R.id.timetable_lvFlights);
		pbLoading = (ProgressBar) findViewById(R.id.timetable_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();

		// The direction buttons change only subtype and keep the chosen day, so switching to
		// Departures on Wednesday still requests day 3.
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

		// Each day button changes only day and keeps the chosen direction.
		btnMonday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 1;
				queryData();
			}
		});

		btnTuesday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 2;
				queryData();
			}
		});

		btnWednesday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 3;
				queryData();
			}
		});

		btnThursday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 4;
				queryData();
			}
		});

		btnFriday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 5;
				queryData();
			}
		});

		btnSaturday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 6;
				queryData();
			}
		});

		btnSunday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				day = 7;
				queryData();
			}
		});
	}

	/**
	 * Every call starts a new request with the current subtype and day; the list is replaced when
	 * the response to the latest request arrives, and earlier responses are dropped.
	 */
	private void queryData() {

		// The bar stays visible until the callback for the latest request hides it.
		pbLoading.setVisibility(View.VISIBLE);

		// For example, after Departures and then Wednesday the route is formatted from fids,
		// timetable, redovni, odlasci and 3, then appended to the service_url string.
		url = new StringBuilder()
				.append(getResources().getString(R.string.service_url))
				.append(String
						.format(RestRoutes.TIMETABLE,
								module, action, type, subtype, day)).toString();

		// The body is fetched as a raw String and parsed inside the callback.
		aQuery.ajax(url, String.class, new AjaxCallback<String>() {

			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				// The parameter url shadows the static field, so the class name is needed here. If
				// a newer click has already overwritten the field, this response returns early and
				// leaves the progress bar to the newer request.
				if (!url.equals(TimetableActivity.url))
					return;

				// The anonymous TypeToken subclass keeps the generic type, so Gson builds an
				// ArrayList of TimetableModel rather than raw maps.
				Type listOfFlights = new TypeToken<ArrayList<TimetableModel>>() {
				}.getType();
				ArrayList<TimetableModel> flights = Util.fromJsonList(gson, object, listOfFlights);

				// The activity is passed as both context and activity, and constructing the
				// adapter starts its timer at once.
				TimetableAdapter adapter = new TimetableAdapter(
						TimetableActivity.this, TimetableActivity.this, flights);

				// The old adapter is stopped and detached before the progress bar is hidden and the
				// new list is attached.
				if (timetableAdapter != null)
					timetableAdapter.cancelTimer();
				timetableAdapter = adapter;
				lvFlights.setAdapter(null);
				pbLoading.setVisibility(View.GONE);
				lvFlights.setAdapter(adapter);
			}
		});

	}
}
