package ba.sia;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.androidquery.AQuery;

/**
 * Parent of every screen. Each screen's layout includes the tab bar, whose three buttons are
 * found here; a screen disables its own tab.
 */
public class BaseActivity extends FragmentActivity {

	protected AQuery aQuery;
	protected Button btnFlights;
	protected Button btnFoodAndDrink;
	protected Button btnInfo;

	protected void initViews() {
		btnFlights = (Button) findViewById(R.id.tab_bar_btnFlights);
		btnFoodAndDrink = (Button) findViewById(R.id.tab_bar_btnFoodAndDrink);
		btnInfo = (Button) findViewById(R.id.tab_bar_btnInfo);
	}

	protected void setControlActions() {
	}
}
