/*
 * Shows food and drink outlets, each row with an image loaded by AQuery, a name, and a
 * working-hours line built from a string resource.
 */
package ba.sia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ba.sia.R;
import ba.sia.model.FoodAndDrinkModel;

import com.androidquery.AQuery;

import java.util.List;

public class FoodAndDrinkAdapter extends ArrayAdapter<FoodAndDrinkModel> {

	private static int resource = R.layout.item_food_and_drink;

	private LayoutInflater mInflater;

	private ImageView ivImage;
	private TextView tvName;
	private TextView tvDetails;

	private AQuery aQuery;

	public FoodAndDrinkAdapter(Context context, Activity activity,
			List<FoodAndDrinkModel> objects) {
		super(context, resource, objects);

		aQuery = new AQuery(context);
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and initViews points the fields at it.
		final View view = mInflater.inflate(resource, null);

		initViews(view);

		final FoodAndDrinkModel foodAndDrinkModel = getItem(position);

		String imageUrl = foodAndDrinkModel.getImage();

		// The image is file-cached only, with ic_launcher shown if it cannot be loaded.
		aQuery.id(ivImage).image(imageUrl, false, true, 0,
				R.drawable.ic_launcher);
		tvName.setText(foodAndDrinkModel.getName());
		// This builds "<working hours label>: <hours>" from the resource and the model's value.
		tvDetails.setText(new StringBuilder()
				.append(getContext().getString(
						R.string.food_and_drink_working_hours)).append(": ")
				.append(foodAndDrinkModel.getWorkHours()).toString());

		return view;
	}

	private void initViews(View view) {
		ivImage = (ImageView) view
				.findViewById(R.id.item_food_and_drink_imgImage);
		tvName = (TextView) view.findViewById(R.id.item_food_and_drink_tvName);
		tvDetails = (TextView) view
				.findViewById(R.id.item_food_and_drink_tvDetails);
	}
}
