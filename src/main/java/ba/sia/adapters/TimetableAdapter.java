/*
 * Shows timetable rows and cycles the flight number and location through three views every three
 * seconds. A Timer started in the constructor posts ticks to the UI thread, where phase advances
 * and notifyDataSetChanged makes the list rebuild its rows with the new phase. Whoever shows the
 * adapter must call cancelTimer when it is no longer used, or the ticks continue.
 */
package ba.sia.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ba.sia.R;
import ba.sia.common.Util;
import ba.sia.model.TimetableModel;

import com.androidquery.AQuery;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimetableAdapter extends ArrayAdapter<TimetableModel> {

	private static int resource = R.layout.item_flight;
	/**
	 * Tick period in milliseconds; with a zero delay the first tick is scheduled at once.
	 */
	private static final int REFRESH_TIME = 3000;
	private static final int DELAY_TIME = 0;

	private ImageView ivLogo;
	private TextView tvFlightNumber;
	private TextView tvCompany;
	private TextView tvTime;
	private TextView tvFlightLocation;
	private TextView tvValidFrom;
	private TextView tvValidTo;

	private LayoutInflater mInflater;
	private AQuery aQuery;
	private Activity activity;
	private Timer timer;
	/**
	 * Moves from -1 to 0, 1, 2 and back to 0, so each phase shows for one tick and a full cycle
	 * takes 9000 ms.
	 */
	private int phase = -1;

	public TimetableAdapter(Context context, Activity activity,
			List<TimetableModel> objects) {
		super(context, resource, objects);

		aQuery = new AQuery(context);
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.activity = activity;
		timer = new Timer();

		// The task runs on the Timer's own background thread, so TimerMethod hands the work to the
		// UI thread, where views and the adapter may be changed.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				TimerMethod();
			}
		}, DELAY_TIME, REFRESH_TIME);
	}

	/**
	 * Stops the ticks and the Timer's thread, once the list drops this adapter or its screen is
	 * destroyed.
	 */
	public void cancelTimer() {
		timer.cancel();
	}

	private void TimerMethod() {
		activity.runOnUiThread(Timer_Tick);
	}

	private Runnable Timer_Tick = new Runnable() {
		public void run() {
			// Trace from the start: the first tick sets 0, the second 1, the third 2, and the
			// fourth wraps back to 0.
			if (phase == 2)
				phase = 0;
			else
				phase++;

			notifyDataSetChanged();
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored; each row is inflated again and read from the current phase.
		final View view = mInflater.inflate(resource, null);

		initViews(view);

		final TimetableModel timetable = getItem(position);

		String imageUrl = timetable.getLogo();

		// While phase is still -1 no case matches, so the flight number and location keep the
		// layout's text.
		switch (phase) {
		// Phase 0 shows the main flight number and destination.
		case 0:
			tvFlightNumber.setText(timetable.getFlight());
			tvFlightLocation.setText(timetable.getDestination());
			break;

		case 1:
			// TextUtils.isEmpty treats null and "" alike, so a row without a first partner number
			// keeps showing the main flight.
			if (!TextUtils.isEmpty(timetable.getFlightCooperation1()))
				tvFlightNumber.setText(timetable.getFlightCooperation1());
			else
				tvFlightNumber.setText(timetable.getFlight());

			if (!TextUtils.isEmpty(timetable.getVia())) {
				// The regex removes each span from "<" to the next ">", so "A<br/>B" becomes "AB".
				tvFlightLocation.setText(timetable.getVia().replaceAll(
						"\\<[^>]*>", ""));
			} else
				tvFlightLocation.setText(timetable.getDestination());

			break;

		// Phase 2 shows the second partner number, or the main flight if it is empty, together
		// with the destination.
		case 2:
			if (!TextUtils.isEmpty(timetable.getFlightCooperation2()))
				tvFlightNumber.setText(timetable.getFlightCooperation2());
			else
				tvFlightNumber.setText(timetable.getFlight());

			tvFlightLocation.setText(timetable.getDestination());
			break;
		}

		// Both dates are put into one string in the tvValidFrom view; tvValidTo is hidden in
		// initViews.
		String valid = new StringBuilder()
				.append(getContext().getResources().getString(
						R.string.timetable_valid_from)).append(" ")
				.append(timetable.getValidFrom())
				.append(" ")
				.append(getContext().getResources().getString(
						R.string.timetable_valid_to)).append(" ")
				.append(timetable.getValidTo()).toString();

		aQuery.id(ivLogo).image(imageUrl, false, true, 0,
				R.drawable.ic_launcher);
		tvCompany.setText(timetable.getCompany());
		tvTime.setText(Util.formatDate(timetable.getTime(), "HH:mm"));
		tvValidFrom.setText(valid);

		return view;
	}

	/**
	 * The time goes into the location slot, the flight location into the status slot aligned left,
	 * and the validity text into the scheduled-time slot.
	 */
	private void initViews(View view) {
		ivLogo = (ImageView) view.findViewById(R.id.item_flight_ivLogo);
		tvFlightNumber = (TextView) view
				.findViewById(R.id.item_flight_tvFlightNumber);
		tvCompany = (TextView) view.findViewById(R.id.item_flight_tvCompany);
		tvTime = (TextView) view
				.findViewById(R.id.item_flight_tvFlightLocation);
		tvFlightLocation = (TextView) view
				.findViewById(R.id.item_flight_tvFlightStatus);
		tvFlightLocation.setGravity(Gravity.LEFT);
		tvValidFrom = (TextView) view
				.findViewById(R.id.item_flight_tvTimeScheduled);
		tvValidTo = (TextView) view
				.findViewById(R.id.item_flight_tvTimeReal);
		tvValidTo.setVisibility(View.GONE);
	}
}
