package com.ralsalor.handwrite;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: activity_aboutus holds an AboutUsView, whose image opens the link.
 */
public class AboutUsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
	}
}
