/*
 * Shows the details of one food and drink place, handed over by the list screen. onCreate reads
 * the model from the extras under FoodAndDrinkModel's class name and fills the image and three
 * text views. With no extras at all, it closes itself and shows an error toast. Nothing is fetched
 * here except the image.
 */
package ba.sia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ba.sia.model.FoodAndDrinkModel;

import com.androidquery.AQuery;

public class FoodAndDrinkInfoActivity extends BaseActivity {
	private static ImageView ivImage;
	private static TextView tvWorkingHours;
	private static TextView tvLocation;
	private static TextView tvFeatures;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foods_and_drinks_info);
		aQuery = new AQuery(this);
		initViews();
		setControlActions();
		// initViews must run before fillData, since fillData writes to the static view fields.
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// The model is read with getSerializable, so the list screen must put a Serializable
			// FoodAndDrinkModel under this same key.
			FoodAndDrinkModel foodAndDrinkModel = (FoodAndDrinkModel) extra.getSerializable(FoodAndDrinkModel.class.getName());
			fillData(foodAndDrinkModel);
		} else {
			// finish only asks for the activity to close and returns, so onCreate goes on and the
			// toast below is still shown.
			finish();
			Toast.makeText(this, getResources().getString(R.string.food_and_drink_error_oppening_activty), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnFoodAndDrink.setEnabled(false);
		btnFoodAndDrink.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.food_tab_pressed), null, null);
		ivImage = (ImageView) findViewById(R.id.food_and_drink_info_ivImage);
		tvWorkingHours = (TextView) findViewById(R.id.food_and_drink_info_tvWorkingHoursValue);
		tvLocation = (TextView) findViewById(R.id.food_and_drink_info_tvLocationValue);
		tvFeatures = (TextView) findViewById(R.id.food_and_drink_info_tvFeaturesValue);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
	}

	private void fillData(FoodAndDrinkModel foodAndDrink) {
		// The image is loaded without memory cache but with file cache, at full size, with the
		// launcher icon on failure; no preset bitmap or fade is used here.
		aQuery.id(ivImage).image(foodAndDrink.getImage(), false, true, 0, R.drawable.ic_launcher);
		tvWorkingHours.setText(foodAndDrink.getWorkHours());
		tvLocation.setText(foodAndDrink.getLocation());
		tvFeatures.setText(foodAndDrink.getFeatures());
	}
}
