/*
 * Sets the home layout, then finds and wires the tab bar in the order that BaseActivity requires.
 */
package ba.sia;

import android.os.Bundle;

/**
 * The launcher's home screen: the app's icon above the tab bar, from which every screen opens.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
		setControlActions();
	}

}
