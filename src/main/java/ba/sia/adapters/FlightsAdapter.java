/*
 * Shows live arrival or departure rows in the item_flight layout. The flightType given at
 * construction picks which pair of scheduled and expected time labels each row uses. Each getView
 * call inflates a new row, loads the airline logo through AQuery, and fills the text fields from
 * the FlightModel.
 */
package ba.sia.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ba.sia.R;
import ba.sia.common.Util;
import ba.sia.model.FlightModel;

import com.androidquery.AQuery;

import java.util.List;

public class FlightsAdapter extends ArrayAdapter<FlightModel> {

	private static int resource = R.layout.item_flight;

	private LayoutInflater mInflater;
	private String flightType;

	private ImageView ivLogo;
	private TextView tvFlightNumber;
	private TextView tvCompany;
	private TextView tvFlightLocation;
	private TextView tvFlightStatus;
	private TextView tvTimeScheduled;
	private TextView tvTimeReal;

	private AQuery aQuery;

	public FlightsAdapter(Context context, Activity activity,
			List<FlightModel> objects, String flightType) {
		super(context, resource, objects);

		// Loads airline logos asynchronously into each row's ImageView.
		aQuery = new AQuery(context);
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.flightType = flightType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new row and initViews rebinds the fields
		// to it.
		final View view = mInflater.inflate(resource, null);

		initViews(view);

		final FlightModel flightsModel = getItem(position);

		String imageUrl = flightsModel.getLogo();

		// AQuery's arguments here skip the memory cache, use the file cache, apply no target
		// width, and fall back to ic_launcher when the image cannot be loaded.
		aQuery.id(ivLogo).image(imageUrl, false, true, 0,
				R.drawable.ic_launcher);
		tvFlightNumber.setText(flightsModel.getFlight());
		tvCompany.setText(flightsModel.getCompany());
		tvFlightLocation.setText(flightsModel.getDestination());
		tvFlightStatus.setText(flightsModel.getStatus());

		// Any type containing the text "dolasci", as the timetable screen's arrivals value does,
		// gets the arrival labels; every other value gets the departure labels.
		if (flightType.contains("dolasci")) {

			// Each time line is a label, a space and the time formatted as HH:mm by
			// Util.formatDate.
			tvTimeScheduled.setText(new StringBuilder()
					.append(getContext().getResources().getString(
							R.string.flights_scheduled_time_arrivals))
					.append(" ")
					.append(Util.formatDate(flightsModel.getTimeScheduled(),
							"HH:mm")).toString());
			tvTimeReal.setText(new StringBuilder()
					.append(getContext().getResources().getString(
							R.string.flights_expected_time_arrivals))
					.append(" ")
					.append(Util.formatDate(flightsModel.getTimeReal(), "HH:mm"))
					.toString());
		} else {
			tvTimeScheduled.setText(new StringBuilder()
					.append(getContext().getResources().getString(
							R.string.flights_scheduled_time_departures))
					.append(" ")
					.append(Util.formatDate(flightsModel.getTimeScheduled(),
							"HH:mm")).toString());
			tvTimeReal.setText(new StringBuilder()
					.append(getContext().getResources().getString(
							R.string.flights_expected_time_departures))
					.append(" ")
					.append(Util.formatDate(flightsModel.getTimeReal(), "HH:mm"))
					.toString());
		}

		return view;
	}

	private void initViews(View view) {
		ivLogo = (ImageView) view.findViewById(R.id.item_flight_ivLogo);
		tvFlightNumber = (TextView) view
				.findViewById(R.id.item_flight_tvFlightNumber);
		tvCompany = (TextView) view.findViewById(R.id.item_flight_tvCompany);
		tvFlightLocation = (TextView) view
				.findViewById(R.id.item_flight_tvFlightLocation);
		tvFlightStatus = (TextView) view
				.findViewById(R.id.item_flight_tvFlightStatus);
		// The status text is set to blue on every new row.
		tvFlightStatus.setTextColor(Color.BLUE);
		tvTimeScheduled = (TextView) view
				.findViewById(R.id.item_flight_tvTimeScheduled);
		tvTimeReal = (TextView) view.findViewById(R.id.item_flight_tvTimeReal);
	}
}
