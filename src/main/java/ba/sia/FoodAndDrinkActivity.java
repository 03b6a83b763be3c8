/*
 * Lists food and drink places fetched from the service and opens a detail screen for a tapped
 * entry. queryData fetches once per creation and installs a FoodAndDrinkAdapter. The item click
 * handler reads the tapped model back from that adapter. It passes the model in an intent extra
 * keyed by FoodAndDrinkModel's class name, the key FoodAndDrinkInfoActivity reads.
 */
package ba.sia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import ba.sia.adapters.FoodAndDrinkAdapter;
import ba.sia.common.RestRoutes;
import ba.sia.common.Util;
import ba.sia.model.FoodAndDrinkModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FoodAndDrinkActivity extends BaseActivity {

	private static ListView lvFoodAndDrink;
	private static ProgressBar pbLoading;

	private static String module = "fids";
	private static String action = "text";
	private static String type = "bars";
	private static String url = "";

	private static Gson gson = new GsonBuilder().serializeNulls().create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_and_drink);
		aQuery = new AQuery(this);
		initViews();
		setControlActions();
		queryData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnFoodAndDrink.setEnabled(false);
		btnFoodAndDrink.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.food_tab_pressed), null, null);
		lvFoodAndDrink = (ListView) findViewById(R.id.food_and_drinks_listView);
		pbLoading = (ProgressBar) findViewById(R.id.food_and_drinks_flights_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
		// Rows, and so clicks, exist only after the callback has set an adapter.
		lvFoodAndDrink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
				// The adapter's getItem must return a FoodAndDrinkModel for each position, or this
				// cast throws.
				FoodAndDrinkModel foodAndDrink = (FoodAndDrinkModel) lvFoodAndDrink.getAdapter().getItem(position);
				Intent intent = new Intent(FoodAndDrinkActivity.this, FoodAndDrinkInfoActivity.class);
				// The key must stay equal to the one the detail screen passes to getSerializable.
				intent.putExtra(FoodAndDrinkModel.class.getName(), foodAndDrink);
				startActivity(intent);

			}
		});
	}



	private void queryData() {
		pbLoading.setVisibility(View.VISIBLE);
		// RestRoutes.FOOD gets module, action and type (fids, text, bars) as its format arguments
		// in that order.
		url = new StringBuilder().append(getResources().getString(R.string.service_url))
				.append(String.format(RestRoutes.FOOD, module, action, type)).toString();
		aQuery.ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				Type listOfFoodAndDrink = new TypeToken<ArrayList<FoodAndDrinkModel>>() {
				}.getType();
				// The parsed list is passed straight to the adapter, whatever its size.
				ArrayList<FoodAndDrinkModel> foodAndDrink = Util.fromJsonList(gson, object, listOfFoodAndDrink);
				FoodAndDrinkAdapter adapter = new FoodAndDrinkAdapter(FoodAndDrinkActivity.this, FoodAndDrinkActivity.this, foodAndDrink);
				// The old adapter is cleared before the progress bar is hidden, and then the new
				// one is set.
				lvFoodAndDrink.setAdapter(null);
				pbLoading.setVisibility(View.GONE);
				lvFoodAndDrink.setAdapter(adapter);
			}
		});
	}
}
