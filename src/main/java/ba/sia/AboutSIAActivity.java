/*
 * Fetches one about text with an image from the service and shows it when the screen is created.
 * The base class builds the tab bar, and initViews marks the info tab as current and stores the
 * views in static fields that are reassigned on each creation. queryData uses those fields, so it
 * must run after initViews. It builds the request URL and starts an asynchronous request, and the
 * callback fills the image and text and hides the progress bar.
 */
package ba.sia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ba.sia.common.Util;
import ba.sia.model.AboutSIAModel;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AboutSIAActivity extends BaseActivity {

	private static ImageView ivImage;
	private static TextView tvAbout;
	private static ProgressBar pbLoading;

	private static String module = "fids";
	private static String action = "text";
	private static String type = "about";
	private static String url = "";

	private static Gson gson = new GsonBuilder().serializeNulls().create();

	/**
	 * Launcher icon, decoded once in onCreate and handed to AQuery as the preset bitmap shown
	 * while the remote image loads.
	 */
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_sia);
		aQuery = new AQuery(this);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		initViews();
		setControlActions();

		queryData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// btnInfo comes from the base class, so super.initViews must run first; disabling it and
		// giving it the pressed drawable marks the current tab.
		btnInfo.setEnabled(false);
		btnInfo.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.info_tab_pressed), null, null);
		ivImage = (ImageView) findViewById(R.id.about_sia_ivImage);
		tvAbout = (TextView) findViewById(R.id.about_sia_tvAbout);
		pbLoading = (ProgressBar) findViewById(R.id.about_sia_pbLoading);
	}

	@Override
	protected void setControlActions() {
		super.setControlActions();

	}



	private void queryData() {
		pbLoading.setVisibility(View.VISIBLE);
		// The URL is the service_url resource followed by
		// module=fids&action=text&vrsta=about&ver=2, so that resource must end where query
		// parameters can follow.
		url = new StringBuilder().append(getResources().getString(R.string.service_url))
				.append(String.format("module=%s&action=%s&vrsta=%s&ver=2", module, action, type)).toString();
		aQuery.ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				Type listOfAboutSIA = new TypeToken<ArrayList<AboutSIAModel>>() {
				}.getType();

				// a failed request yields an empty list
				ArrayList<AboutSIAModel> aboutSIA = Util.fromJsonList(gson, object, listOfAboutSIA);
				// Only the first element is used; a null or empty list leaves the views as laid
				// out, and the progress bar is hidden either way.
				if (aboutSIA != null && !aboutSIA.isEmpty()) {
					// The image is loaded without memory cache but with file cache, at full size
					// (width 0), with the launcher bitmap shown meanwhile, the launcher icon on
					// failure, and a fade-in.
					aQuery.id(ivImage).image(aboutSIA.get(0).getImage(), false, true, 0, R.drawable.ic_launcher, bitmap, AQuery.FADE_IN);
					tvAbout.setText(aboutSIA.get(0).getText());
				}
				pbLoading.setVisibility(View.GONE);
			}
		});
	}
}
