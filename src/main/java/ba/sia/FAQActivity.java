/*
 * Loads the FAQ list from the service once per screen creation and shows it through FAQAdapter.
 * initViews marks the info tab as current and stores the list and progress bar in static fields.
 * queryData must follow initViews because it reads those fields. Nothing on the screen triggers
 * another request; the only varying part of the URL is the service_url resource.
 */
package ba.sia;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import ba.sia.adapters.FAQAdapter;
import ba.sia.common.RestRoutes;
import ba.sia.common.Util;
import ba.sia.model.FAQModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FAQActivity extends BaseActivity {

	private static ListView lvFAQ;
	private static ProgressBar pbLoading;

	private static String module = "fids";
	private static String action = "text";
	private static String type = "faq";
	private static String url = "";
	private static Gson gson = new GsonBuilder().serializeNulls().create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		aQuery = new AQuery(this);
		initViews();
		setControlActions();
		queryData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		btnInfo.setEnabled(false);
		btnInfo.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.info_tab_pressed), null, null);
		lvFAQ = (ListView) findViewById(R.id.faq_lvFAQ);
		pbLoading = (ProgressBar) findViewById(R.id.faq_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();
	}

	private void queryData() {
		pbLoading.setVisibility(View.VISIBLE);
		// RestRoutes.FAQ gets module, action and type (fids, text, faq) as its format arguments in
		// that order.
		url = new StringBuilder().append(getResources().getString(R.string.service_url))
				.append(String.format(RestRoutes.FAQ, module, action, type)).toString();

		aQuery.ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				Type listOfFAQ = new TypeToken<ArrayList<FAQModel>>() {
				}.getType();
				// No stale-reply check is made, unlike the charter screen: queryData is called
				// only from onCreate, so each screen starts a single request.
				ArrayList<FAQModel> faq = Util.fromJsonList(gson, object, listOfFAQ);
				FAQAdapter adapter = new FAQAdapter(FAQActivity.this, FAQActivity.this, faq);
				// The old adapter is cleared before the progress bar is hidden, and then the new
				// one is set.
				lvFAQ.setAdapter(null);
				pbLoading.setVisibility(View.GONE);
				lvFAQ.setAdapter(adapter);
			}
		});
	}

}
