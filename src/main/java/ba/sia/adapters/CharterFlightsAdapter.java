/*
 * Fills rows of the shared item_flight layout with charter flights, reusing its slots for other
 * fields and hiding the logo and second-time slot. getView inflates a new row, binds its views
 * into fields through initViews, then writes the CharterModel's values into them.
 */
package ba.sia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ba.sia.R;
import ba.sia.common.Util;
import ba.sia.model.CharterModel;

import java.text.DateFormatSymbols;
import java.util.List;

public class CharterFlightsAdapter extends ArrayAdapter<CharterModel> {

	private static int resource = R.layout.item_flight;

	private LayoutInflater mInflater;

	private ImageView ivLogo;
	private TextView tvCompany;
	private TextView tvAircraft;
	private TextView tvFlightNumber;
	private TextView tvDestination;
	private TextView tvDate;
	private TextView tvTime;

	public CharterFlightsAdapter(Context context, Activity activity,
			List<CharterModel> objects) {
		super(context, resource, objects);

		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so the fields
		// initViews sets refer to this row only until the next call.
		final View view = mInflater.inflate(resource, null);

		initViews(view);

		final CharterModel charterFlights = getItem(position);

		// getWeekdays, in the default locale, returns an array where index 1 is Sunday through
		// index 7 for Saturday, and index 0 is empty. Adding one maps "0" to Sunday and "5" to
		// Friday. A value of 7 or more falls outside the array, and non-numeric text makes
		// parseInt throw.
		DateFormatSymbols dfs = new DateFormatSymbols();
		String days[] = dfs.getWeekdays();
		String day = days[Integer.parseInt(charterFlights.getDayOfWeek()) + 1];

		tvCompany.setText(charterFlights.getCompany());
		tvAircraft.setText(charterFlights.getAircraft());
		tvFlightNumber.setText(charterFlights.getFlight());
		tvDestination.setText(charterFlights.getDestination());

		// The weekday, date and HH:mm time are joined into one line in the scheduled-time slot,
		// since the time slot is hidden.
		tvDate.setText(new StringBuilder().append(day).append(" ").append(charterFlights.getDate())
				.append(" ").append(Util.formatDate(charterFlights.getTime(), "HH:mm")).toString());

		return view;
	}

	/**
	 * The company goes to the flight-number slot, the aircraft to the company slot aligned right,
	 * the flight number to the location slot, and the destination to the status slot aligned left.
	 */
	private void initViews(View view) {
		ivLogo = (ImageView) view.findViewById(R.id.item_flight_ivLogo);
		ivLogo.setVisibility(View.GONE);
		tvCompany = (TextView) view
				.findViewById(R.id.item_flight_tvFlightNumber);
		tvAircraft = (TextView) view.findViewById(R.id.item_flight_tvCompany);
		tvAircraft.setGravity(Gravity.RIGHT);
		tvFlightNumber = (TextView) view
				.findViewById(R.id.item_flight_tvFlightLocation);
		tvDestination = (TextView) view
				.findViewById(R.id.item_flight_tvFlightStatus);
		tvDestination.setGravity(Gravity.LEFT);
		tvDate = (TextView) view
				.findViewById(R.id.item_flight_tvTimeScheduled);
		tvTime = (TextView) view.findViewById(R.id.item_flight_tvTimeReal);
		tvTime.setVisibility(View.GONE);
	}
}
