/*
 * Base screen that wires the tab bar shared by all screens. initViews looks up the three tab
 * buttons in whatever layout the subclass has already set, and setControlActions gives them click
 * handlers, so a subclass calls setContentView, then initViews, then setControlActions. The
 * flights and info tabs open a list dialog whose item index picks the screen to start, while food
 * and drink starts its screen directly.
 */
package ba.sia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import ba.sia.model.FlightModel;

import com.androidquery.AQuery;

/**
 * Parent of every screen. Each screen's layout includes the tab bar, whose three buttons are
 * found and wired here; a screen disables its own tab.
 */
public class BaseActivity extends FragmentActivity {

	protected AQuery aQuery;
	protected Button btnFlights;
	protected Button btnFoodAndDrink;
	protected Button btnInfo;

	/**
	 * Needs setContentView to have run with a layout that holds the tab bar; otherwise the lookups
	 * give null and setControlActions then fails on the first setOnClickListener.
	 */
	protected void initViews() {
		btnFlights = (Button) findViewById(R.id.tab_bar_btnFlights);
		btnFoodAndDrink = (Button) findViewById(R.id.tab_bar_btnFoodAndDrink);
		btnInfo = (Button) findViewById(R.id.tab_bar_btnInfo);
	}

	protected void setControlActions() {
		btnFlights.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Items and screens line up by index, so Arrivals and Departures both open
				// FlightsActivity and only the extra added in choose tells them apart.
				choose(R.array.flights_choices, FlightsActivity.class, FlightsActivity.class,
						TimetableActivity.class, CharterFlightsActivity.class);
			}
		});
		btnFoodAndDrink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BaseActivity.this, FoodAndDrinkActivity.class));
			}
		});
		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				choose(R.array.info_choices, AboutSIAActivity.class, FAQActivity.class, RoadToSIAActivity.class);
			}
		});
	}

	/**
	 * Offers the items of the string array and opens the screen at the chosen item's index.
	 */
	private void choose(int items, final Class<?>... screens) {
		new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(BaseActivity.this, screens[which]);
				// The flights chooser starts with Arrivals and Departures, the two directions that
				// FlightsActivity reads from this extra.
				if (screens[which] == FlightsActivity.class)
					intent.putExtra(FlightModel.class.getName(), which == 0 ? FlightModel.ARRIVALS
							: FlightModel.DEPARTURES);
				startActivity(intent);
			}
		}).show();
	}
}
